/*
 * Builds the native tool forms, checks what the user types into them, sends the values to the
 * server and verifies each reply before turning it into review lines. A screen first calls
 * prepareTool or loadToolResult, which stores a ToolContext under an id made from the tool and the
 * network and builds the first form. Each edit goes through updateField, which rebuilds the whole
 * form so that the field errors and canSubmit are recomputed. Submitting goes to fetchQuote,
 * askAssistant or submitReport. Those methods post the form values, and the result builders throw
 * PublicMessageException whenever a reply field is missing, has the wrong type, is too long or
 * does not match the request. The sessions, the saved Ask AI values, the asset catalogue and the
 * AI flags are shared by all forms, and buildForm reads them on every rebuild.
 */
package app.wallet3

import app.wallet.ApiClient
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * One instance holds the state for all open tools. Any call that reads a form's session needs
 * prepareTool to have run first for the same tool and network.
 */
class NativeToolRepository(private val apiClient: ApiClient) {
    /**
     * Maps a form id such as "native-askai-solana" to the context it was opened with. Opening the
     * same tool on the same network again replaces the earlier entry.
     */
    private val sessions = mutableMapOf<String, ToolContext>()
    /**
     * Holds the last edited values of an Ask AI form, keyed by form id. Only updateField writes
     * here, and only prepareTool and loadToolResult read it back.
     */
    private val savedFormValues = mutableMapOf<String, Map<String, String>>()
    /**
     * The catalogue from which the near-intents quote builds its origin and destination choices.
     * When it is empty, the source field shows an error and the form cannot be submitted.
     */
    @Volatile
    var assets: List<QuoteAsset> = emptyList()

    /**
     * When this list is non-empty, getRwaProducts returns it as is, and the products are no longer
     * derived from the session's account assets.
     */
    @Volatile
    var cachedRwaProducts: List<OfficialAsset> = emptyList()

    /**
     * Set only by loadToolResult for Ask AI. It gates canSubmit on the Ask AI form together with
     * the field checks.
     */
    @Volatile
    var aiEnabled = false

    /**
     * Stays false until the first availability check finishes, whether it succeeds or fails. While
     * false, the Ask AI form shows its "Checking" message.
     */
    @Volatile
    var aiChecked = false

    /**
     * A non-null value is shown as the Ask AI message, ahead of the generic offline text.
     */
    @Volatile
    var aiUnavailableReason: String? = null

    /**
     * When set, it replaces the default near-intents message on the live quotes form.
     */
    @Volatile
    var statusNote: String? = null

    /** Fetches [path] and returns null when the request or its decoding fails. */
    suspend fun fetchJsonOrNull(path: String): JSONObject? =
        try {
            // Any reply that is not a JSONObject fails the cast, and the generic catch below turns
            // that failure into null.
            apiClient.performApiCall(path, null, false) as JSONObject
        } catch (failure: CancellationException) {
            // Cancellation is rethrown so that the coroutine still stops. Without this, the
            // broader catch below would swallow it as a null result.
            throw failure
        } catch (failure: Exception) {
            null
        }

    /**
     * Copies the two lists into the context, so later changes to the caller's lists do not affect
     * this session. Only Ask AI gets its saved values back; every other tool starts from defaults.
     */
    fun prepareTool(
        tool: ToolKind,
        network: Network,
        wallets: List<WatchedAccount>,
        rwa: List<AccountAssets>,
        selectedMarket: ToolMarket?
    ): NativeForm {
        val context = ToolContext(
            tool,
            network,
            wallets.toList(),
            rwa.toList(),
            selectedMarket
        )
        // For example, ToolKind.LiveQuotes on Network.Solana gives "native-livequotes-solana". The
        // same pair always gives the same id, which is how saved values and sessions are found
        // again.
        val id =
            "native-${tool.name.lowercase()}-${network.name.lowercase()}"
        sessions[id] = context
        return buildForm(
            id,
            context,
            if (tool == ToolKind.AskAi) savedFormValues[id].orEmpty() else emptyMap()
        )
    }

    /**
     * Prepares the tool first so that its session exists, then does the extra loading that tool
     * needs. Finally it rebuilds the form, so that flags changed in the meantime show up.
     */
    suspend fun loadToolResult(
        tool: ToolKind,
        network: Network,
        wallets: List<WatchedAccount>,
        rwa: List<AccountAssets>,
        selectedMarket: ToolMarket?
    ): NativeToolResult {
        val opening = prepareTool(tool, network, wallets, rwa, selectedMarket)
        when (tool) {
            // The server's "configured" boolean becomes aiEnabled. A reply that is not a boolean
            // throws inside the try and is handled the same way as a network failure.
            ToolKind.AskAi -> try {
                val status = apiClient.performApiCall("/api/assistant", null, false) as JSONObject
                aiEnabled = status.requireBoolean("configured")
                aiUnavailableReason = null
                aiChecked = true
            } catch (failure: CancellationException) {
                throw failure
            } catch (failure: Exception) {
                // On failure, the check still counts as done (aiChecked is set), so the form shows
                // the reason instead of "Checking AI availability…".
                aiEnabled = false
                aiUnavailableReason = "AI availability could not be checked. Check your connection and refresh."
                aiChecked = true
            }

            // The status tool returns its fetched result directly and skips the rebuild below.
            ToolKind.IntegrationStatus -> return fetchIntegrationStatus(opening)
            // The catalogue load runs inside a coroutineScope, so this call does not return until
            // every child coroutine it starts has finished.
            ToolKind.LiveQuotes -> coroutineScope {
                loadAssetCatalogue(this@NativeToolRepository)
            }
            else -> Unit
        }
        // The session is looked up again by the opening form's id. It is the one that prepareTool
        // just stored.
        val context = getSession(opening)
        return NativeToolResult(
            buildForm(
                opening.id,
                context,
                if (tool == ToolKind.AskAi) savedFormValues[opening.id].orEmpty() else emptyMap()
            )
        )
    }

    /**
     * Sends the form values for the selected quote mode and hands the reply to the matching
     * builder, which checks it against the same values. The values have already been checked by
     * buildForm; getValue throws if a key that the mode needs is missing.
     */
    suspend fun fetchQuote(form: NativeForm): NativeToolResult {
        val values = form.fieldMap()
        return when (val mode = values.getValue("mode")) {
            "jupiter", "near-intents" -> {
                val request = JSONObject()
                    .put("provider", mode)
                    .put("amount", values.getValue("amount").trim())
                // JSONObject.put changes the request in place, so adding these keys here extends
                // the same object that is posted below.
                if (mode == "near-intents") {
                    request
                        .put("origin", values.getValue("origin"))
                        .put("destination", values.getValue("destination"))
                        .put("recipient", values.getValue("recipient").trim())
                        .put("refundTo", values.getValue("refundTo").trim())
                }
                val response =
                    apiClient.performApiCall("/api/live/quote", request, false) as JSONObject
                quoteResult(form, response, values, mode)
            }

            "rwa-venue" -> {
                val request = JSONObject()
                    .put("action", "venue")
                    .put(
                        "input",
                        JSONObject()
                            .put("assetId", values.getValue("assetId"))
                            .put("amount", values.getValue("amount").trim())
                    )
                venueResult(
                    form,
                    apiClient.performApiCall("/api/rwa", request, false) as JSONObject,
                    values
                )
            }

            "rwa-compare" -> {
                val request = JSONObject()
                    .put("action", "compare")
                    .put("left", values.getValue("left"))
                    .put("right", values.getValue("right"))
                compareResult(
                    form,
                    apiClient.performApiCall("/api/rwa", request, false) as JSONObject,
                    values
                )
            }

            else -> throw PublicMessageException("Unsupported quote type.")
        }
    }

    /**
     * Uses the context passed in, not the stored session, to add market details. Kotlin's require
     * throws IllegalArgumentException if the market address is not 2 to 100 characters, the pool
     * is not 2 to 200 characters, or the period is not one of the allowed timeframes.
     */
    suspend fun askAssistant(
        form: NativeForm,
        context: ToolContext
    ): NativeToolResult {
        val values = form.fieldMap()
        val requestContext = JSONObject().put("topic", values.getValue("topic"))
        context.market?.let {
            require(
                it.address.trim().length in 2..100 &&
                        it.period in timeframes &&
                        it.pool.trim().length in 2..200
            )
            requestContext.put(
                "market",
                JSONObject()
                    .put("chain", it.network.name.lowercase())
                    .put("address", it.address.trim())
                    .put("period", it.period)
                    .put("pool", it.pool.trim())
            )
        }
        // Only the current question is sent, as a single user message. No earlier turns are kept
        // here.
        val payload = JSONObject()
            .put("context", requestContext)
            .put(
                "messages",
                JSONArray().put(
                    JSONObject()
                        .put("role", "user")
                        .put("content", values.getValue("question").trim())
                )
            )
        val body =
            apiClient.performApiCall("/api/assistant", payload, false) as JSONObject
        // An answer that is empty or longer than 12,000 characters makes requireString throw, so
        // nothing partial is shown.
        val answer = body.requireString("answer", maximum = 12_000)
        val status = body.requireString("marketStatus", maximum = 30)
        // Only these three status words are accepted. Any other value rejects the whole reply.
        val verifiedStatus = when (status) {
            "available" -> "Available"
            "unavailable" -> "Unavailable"
            "none" -> "No market selected"
            else ->
                throw PublicMessageException("The AI observation status could not be verified.")
        }
        val metadata = mutableListOf(
            ReviewLine("Market snapshot", verifiedStatus),
            ReviewLine(
                "Checked",
                body.requireLong("checkedAt").formatTimestamp()
            )
        )
        // At most eight sources are read, and entries that are not objects are skipped. A source
        // object without a valid title of 1 to 160 characters still rejects the reply.
        body.optJSONArray("sources")?.let { sources ->
            for (index in 0 until sources.length().coerceAtMost(8)) {
                sources.optJSONObject(index)?.let {
                    metadata += ReviewLine(
                        "Source",
                        it.requireString("title", maximum = 160)
                    )
                }
            }
        }
        // The answer goes into message, and the status, check time and sources go into results.
        // Any earlier error is cleared.
        return NativeToolResult(
            form.copy(
                results = metadata,
                message = answer,
                error = null
            )
        )
    }

    /**
     * Posts the four report fields, trimmed, and accepts the reply only if the returned id has the
     * 8-4-4-4-12 hexadecimal shape. After a successful send, the form is rebuilt with only the
     * area kept, so the text fields start empty.
     */
    suspend fun submitReport(form: NativeForm): NativeToolResult {
        val values = form.fieldMap()
        val body = JSONObject()
        // The transaction field is sent even when it is empty, because it is optional and
        // buildForm accepts a blank value for it.
        listOf("area", "summary", "details", "transaction").forEach {
            body.put(it, values.getValue(it).trim())
        }
        val response = apiClient.performApiCall("/api/reports", body, false) as JSONObject
        // requireString caps the id at 80 characters, and the pattern check below fixes its exact
        // shape.
        val reference = response.requireString("id", 80)
        if (!reference.matches(
                Regex(
                    "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}"
                )
            )
        ) {
            // A receipt that does not match throws before the form is reset, so the user's text
            // stays in place.
            throw PublicMessageException(
                "The report receipt could not be verified. Avoid sending the same report again until its status is clear."
            )
        }
        val context = getSession(form)
        return NativeToolResult(
            buildForm(
                form.id,
                context,
                mapOf("area" to values.getValue("area"))
            ).copy(
                results = listOf(ReviewLine("Report ID", reference)),
                message = "Your report was saved. Thank you for including the reproduction details."
            )
        )
    }

    /** The form rebuilt with one field changed (its checks run again); Ask AI keeps its values for its next opening. */
    fun updateField(form: NativeForm, fieldId: String, value: String): NativeForm {
        // The pair on the right of the plus wins, so a new value replaces the old one for that
        // key, and an unknown key is simply added.
        val values = toFieldMap(form) + (fieldId to value)
        val context = getSession(form)
        if (context.tool == ToolKind.AskAi) savedFormValues[form.id] = values
        return buildForm(form.id, context, values)
    }

    /** The form's values by field id (at most 12 fields, each value at most 8,000 characters). */
    fun toFieldMap(form: NativeForm): Map<String, String> = form.fieldMap()

    /**
     * Throws when no session exists for the form's id, for example if the form comes from a tool
     * and network pair that was never prepared in this instance.
     */
    fun getSession(form: NativeForm): ToolContext {
        val session = sessions.get(form.id)
        return session
            ?: throw PublicMessageException("Open this tool again before continuing.")
    }

    /**
     * Builds the complete form for the context's tool from the given values. Each field gets its
     * error text, and canSubmit is true only when every field passes isMissing. Empty values
     * produce no error text, but isMissing still blocks submission for them.
     */
    fun buildForm(
        id: String,
        context: ToolContext,
        values: Map<String, String>
    ): NativeForm {
        return when (context.tool) {
            // These tools get a message-only form with no fields, so they offer nothing to submit.
            ToolKind.FlashCrash,
            ToolKind.Competition,
            ToolKind.MarketOutlook,
            ToolKind.ExportData,
            ToolKind.FlashLaunch,
            ToolKind.ReciprocalNetting,
            ToolKind.MarketPulse,
            ToolKind.WhaleSwap,
            ToolKind.OrderFlow,
            ToolKind.LiquidityPulse,
            ToolKind.BurstMonitor,
            ToolKind.NavigatorAlertsRoutes,
            ToolKind.NavigatorOpportunities,
            ToolKind.SafetyCheck,
            ToolKind.SecurityAlerts,
            ToolKind.Account,
            ToolKind.Rebalance,
            ToolKind.Launch,
            ToolKind.Deposit,
            ToolKind.Cross -> NativeForm(
                id = id,
                title = context.tool.title,
                summary = context.tool.detail,
                message = "A supported native transaction form is required before this integration can prepare an action."
            )

            ToolKind.LiveQuotes -> {
                val modes = listOf(
                    FormOption("jupiter", "SOL / USDC · Jupiter"),
                    FormOption("near-intents", "Cross-chain · NEAR Intents dry quote"),
                    FormOption("rwa-venue", "RWA · Check a DEX venue"),
                    FormOption("rwa-compare", "RWA · Compare issuer references")
                )
                // A mode is kept only if it is one of the four options. Otherwise Solana defaults
                // to "jupiter" and every other network to "near-intents".
                val mode = values["mode"]?.takeIf { option ->
                    modes.any { it.value == option }
                }
                    ?: if (context.network == Network.Solana) {
                        "jupiter"
                    } else {
                        "near-intents"
                    }
                // The amount is shared by all modes, so switching mode keeps whatever was typed.
                val amount = values["amount"] ?: ""
                val fields = mutableListOf(
                    NativeField(
                        "mode",
                        "Quote type",
                        mode,
                        FieldType.Select,
                        modes
                    )
                )
                when (mode) {
                    "jupiter" -> fields += NativeField(
                        "amount",
                        "SOL amount",
                        amount,
                        FieldType.Decimal,
                        helpText = "More than zero and at most 10,000 SOL. Use up to 6 decimal places.",
                        error = amount.validateAmount("10000")
                    )

                    "near-intents" -> {
                        // Origins are limited to assets on the form's own network. Destinations
                        // may be any asset in the catalogue.
                        val sourceOptions =
                            assets
                                .filter {
                                    it.network == context.network
                                }
                                .map { FormOption(it.id, it.label) }
                        val destinationOptions =
                            assets.map { FormOption(it.id, it.label) }
                        val origin = resolveOption(
                            values["origin"],
                            null,
                            sourceOptions
                        )
                        // Passing the origin as excluded means the default destination is the
                        // first asset that differs from the origin. For example, with options [A,
                        // B] and origin A, the destination defaults to B.
                        val destination = resolveOption(
                            values["destination"],
                            origin,
                            destinationOptions
                        )
                        fields += NativeField(
                            "origin",
                            "From asset · ${context.network.displayName}",
                            origin,
                            FieldType.Select,
                            sourceOptions,
                            error = "No current source assets are available for this network."
                                .takeIf { sourceOptions.isEmpty() }
                        )
                        fields += NativeField(
                            "destination",
                            "To asset",
                            destination,
                            FieldType.Select,
                            destinationOptions,
                            error = "Choose a different destination asset."
                                .takeIf { destination.isBlank() || destination == origin }
                        )
                        fields += NativeField(
                            "amount",
                            "Source token amount",
                            amount,
                            FieldType.Decimal,
                            helpText = "More than zero and at most 10,000. Use up to 6 decimal places.",
                            error = amount.validateAmount("10000")
                        )
                        // Addresses are only checked for shape here. The blank check comes later,
                        // through isMissing.
                        val recipient = values["recipient"].orEmpty()
                        fields += NativeField(
                            "recipient",
                            "Destination address",
                            recipient,
                            helpText = "Address on the destination network. The provider requires it even for dry quotes.",
                            error = recipient.validateAddress()
                        )
                        val refund = values["refundTo"].orEmpty()
                        fields += NativeField(
                            "refundTo",
                            "Source refund address",
                            refund,
                            helpText = "Address on the source network. No deposit address is created by this check.",
                            error = refund.validateAddress()
                        )
                    }

                    "rwa-venue" -> {
                        // A venue check offers only the products on the form's network.
                        val products =
                            getRwaProducts(context).filter {
                                it.network == context.network
                            }
                        val options = products.map { FormOption(it.id, it.label) }
                        val selected =
                            resolveOption(values["assetId"], null, options)
                        fields += NativeField(
                            "assetId",
                            "RWA asset · ${context.network.displayName}",
                            selected,
                            FieldType.Select,
                            options,
                            error = "No official RWA assets are available for this network."
                                .takeIf { options.isEmpty() }
                        )
                        fields += NativeField(
                            "amount",
                            "Cash token amount",
                            amount,
                            FieldType.Decimal,
                            helpText = "More than zero and at most 100. Robinhood settles in USDG; Solana and Ethereum checks use USDC.",
                            error = amount.validateAmount("100")
                        )
                    }

                    "rwa-compare" -> {
                        // Comparisons offer products from every network, so one product can be
                        // paired with the same symbol on another chain.
                        val products = getRwaProducts(context)
                        val options = products.map { FormOption(it.id, it.label) }
                        val left =
                            resolveOption(values["left"], null, options)
                        // Suggest the same issuer product on a different network.
                        val matchingPeer =
                            products.firstOrNull {
                                it.id == left
                            }?.let { first ->
                                products.firstOrNull {
                                    it.id != left &&
                                            it.symbol == first.symbol &&
                                            it.network != first.network
                                }?.id
                            }
                        // A right value that is not among the options falls back to the matching
                        // peer, and then to "". Either way, a blank value or one equal to left
                        // shows an error.
                        val right = values["right"]
                            ?.takeIf { selected ->
                                options.any { it.value == selected }
                            }
                            ?: matchingPeer
                            ?: ""
                        fields += NativeField(
                            "left",
                            "First issuer product",
                            left,
                            FieldType.Select,
                            options,
                            error = "Choose an official issuer product."
                                .takeIf { left.isBlank() }
                        )
                        fields += NativeField(
                            "right",
                            "Second issuer product",
                            right,
                            FieldType.Select,
                            options,
                            error = "Choose a different issuer product."
                                .takeIf { right.isBlank() || right == left }
                        )
                    }
                }
                // With every field valid, canSubmit is true. A single field failing isMissing
                // disables the submit action.
                NativeForm(
                    id = id,
                    title = "Compare live quotes",
                    fields = fields,
                    submitLabel = if (mode == "rwa-compare") "Compare references" else "Check quote",
                    canSubmit = fields.all { it.isMissing() },
                    message = when (mode) {
                        "jupiter" -> "Current SOL to USDC quote. This check does not prepare or execute a transaction."
                        "near-intents" -> statusNote
                            ?: "Dry quote only. Source and destination assets are selected from the current provider catalogue."

                        "rwa-venue" -> "A venue check verifies public pools and an amount-specific quote. Signing requires a separate owner trading review."
                        "rwa-compare" -> "The server requires matching underlying ISINs. Reference differences do not establish token equivalence, an executable route or profit."
                        else -> null
                    }
                )
            }

            // The status form has no fields, so it can always be submitted to refresh.
            ToolKind.IntegrationStatus -> NativeForm(
                id = id,
                title = "Integration status",
                summary = "Availability and execution controls supplied by the server.",
                submitLabel = "Refresh status",
                canSubmit = true
            )

            ToolKind.Documentation -> NativeForm(
                id = id,
                title = "Public documentation",
                message = "Read the public Corvana guides using the documentation action."
            )

            ToolKind.AskAi -> {
                val topics = listOf(
                    FormOption("general", "Corvana"),
                    FormOption("markets", "Markets"),
                    FormOption("terminal", "Trading"),
                    FormOption("arbitrage", "Arbitrage"),
                    FormOption("rwa", "RWA")
                )
                // The Ask AI values come either from updateField or from the saved map, so a
                // reopened form keeps the question.
                val question =
                    values["question"] ?: ""
                val topic =
                    resolveOption(values["topic"] ?: "general", null, topics)
                val fields = listOf(
                    NativeField(
                        "topic",
                        "Topic",
                        topic,
                        FieldType.Select,
                        topics
                    ),
                    NativeField(
                        "question",
                        "Your question",
                        question,
                        FieldType.Multiline,
                        helpText = "Up to 1,500 characters. Public market context only; AI cannot place orders or access private keys.",
                        error = question.validateLength(1, 1500)
                    )
                )
                // The address is abbreviated for display, so a 44-character address shows as 10
                // characters, an ellipsis and the last 6 characters.
                val marketContext = context.market?.let {
                    "Public market context: ${it.network.displayName} · ${it.address.abbreviate()} · ${it.period}."
                }
                // Submission needs both a positive availability check and valid fields.
                NativeForm(
                    id = id,
                    title = "Ask AI",
                    summary = marketContext,
                    fields = fields,
                    submitLabel = "Ask Corvana",
                    canSubmit = aiEnabled && fields.all { it.isMissing() },
                    message = when {
                        // The order matters: an unfinished check hides any stale reason, and a
                        // failure reason takes priority over the enabled flag.
                        !aiChecked -> "Checking AI availability…"
                        aiUnavailableReason != null -> aiUnavailableReason
                        aiEnabled -> null
                        else -> "AI chat is offline right now. Refresh to check again."
                    }
                )
            }

            // Builds the bug report form, with the area choices taken from integrationAreas.
            ToolKind.IntegrationDebugMenu -> {
                val areas =
                    integrationAreas.map {
                        // Labels replace hyphens with spaces and capitalise only the first letter,
                        // so "near-intents" becomes "Near intents". "general" is special-cased to
                        // "General".
                        FormOption(
                            it,
                            if (it ==
                                "general"
                            ) {
                                "General"
                            } else {
                                it.replace(
                                    '-',
                                    ' '
                                ).replaceFirstChar { character ->
                                    character.uppercaseChar()
                                }
                            }
                        )
                    }
                val area =
                    resolveOption(values["area"] ?: "general", null, areas)
                val summary = values["summary"] ?: ""
                val details =
                    values["details"] ?: ""
                val transaction = values["transaction"] ?: ""
                val fields = listOf(
                    NativeField(
                        "area",
                        "Affected integration",
                        area,
                        FieldType.Select,
                        areas
                    ),
                    NativeField(
                        "summary",
                        "Short summary",
                        summary,
                        helpText = "5 to 160 characters.",
                        error = summary.validateLength(5, 160)
                    ),
                    NativeField(
                        "details",
                        "What happened?",
                        details,
                        FieldType.Multiline,
                        helpText = "10 to 4,000 characters. Include steps to reproduce; keep passwords, keys and recovery phrases private.",
                        error = details.validateLength(10, 4000)
                    ),
                    NativeField(
                        "transaction",
                        "Transaction hash or reference (optional)",
                        transaction,
                        helpText = "Up to 128 characters: letters, numbers, colon, underscore or hyphen.",
                        error = if (transaction.trim()
                                .matches(Regex("[A-Za-z0-9:_-]{0,128}"))
                        ) {
                            null
                        } else {
                            "Use a valid transaction reference."
                        }
                    )
                )
                NativeForm(
                    id = id,
                    title = "Report a bug",
                    fields = fields,
                    submitLabel = "Send report",
                    canSubmit = fields.all { it.isMissing() }
                )
            }
        }
    }

    /**
     * Returns the cached list when there is one. Otherwise it builds one entry per asset and
     * network from the session and does not write that list back to the cache. distinctBy keeps
     * the first entry for each id, and the id is the asset id, so an asset listed on two networks
     * keeps only its first network's entry.
     */
    fun getRwaProducts(context: ToolContext): List<OfficialAsset> {
        if (cachedRwaProducts.isNotEmpty()) {
            return cachedRwaProducts
        }
        val products =
            context.rwa.filterIsInstance<AccountAssets>().flatMap { asset ->
                asset.networks.filterIsInstance<Network>().map { network ->
                    OfficialAsset(asset.assetId, "${asset.symbol} · ${asset.assetName} · ${network.displayName}", asset.symbol, network)
                }
            }
        return products.distinctBy(OfficialAsset::id)
    }

    /**
     * Checks that the reply is read-only, comes from the requested provider and quotes the same
     * input amount and asset pair that were requested. Only then does it turn the amounts into
     * review lines.
     */
    private fun quoteResult(
        form: NativeForm,
        response: JSONObject,
        values: Map<String, String>,
        expectedMode: String
    ): NativeToolResult {
        if (response.requireString(
                "mode",
                20
            ) != "read-only" || response.requireString(
                "provider",
                40
            ) != expectedMode
        ) {
            throw PublicMessageException("The quote mode could not be verified.")
        }
        val input = response.optJSONObject("input")
            ?: throw PublicMessageException("The quote input is missing.")
        val output = response.optJSONObject("output")
            ?: throw PublicMessageException("The quote output is missing.")
        val inputAmount = input.requireString("amount", 80)
        val outputAmount = output.requireString("amount", 80)
        // Both amounts must be unsigned integers in atomic units, and the output must be above
        // zero.
        if (!inputAmount.matches(Regex("[0-9]{1,80}")) || !outputAmount.matches(
                Regex("[0-9]{1,80}")
            ) || BigInteger(outputAmount) <= BigInteger.ZERO
        ) {
            throw PublicMessageException("The quoted amounts do not match this request.")
        }
        // The submitted decimal amount is shifted by the input's decimals to get atomic units. For
        // example, "1.5" with 9 decimals must come back as "1500000000".
        val submittedAmount = BigDecimal(
            values.getValue("amount").trim()
        )
        val inputDecimals = input.requireInt("decimals")
        val expectedAtomicInput = submittedAmount.movePointRight(inputDecimals)
        val returnedAtomicInput = BigDecimal(BigInteger(inputAmount))
        if (expectedAtomicInput.toBigIntegerExact() != returnedAtomicInput.toBigIntegerExact()) {
            throw PublicMessageException("The quoted amounts do not match this request.")
        }
        // For "jupiter", the pair is fixed to SOL_MINT in and USDC_MINT out. For near-intents, it
        // must match the selected origin and destination ids.
        val expectedInputAsset =
            if (expectedMode == "jupiter") SOL_MINT else values.getValue("origin")
        val expectedOutputAsset =
            if (expectedMode == "jupiter") USDC_MINT else values.getValue("destination")
        if (input.requireString("address", 300) !=
            expectedInputAsset || output.requireString("address", 300) != expectedOutputAsset
        ) {
            throw PublicMessageException("The quote returned a different asset pair.")
        }
        val lines = mutableListOf(
            ReviewLine("Input", input.formatAmount()),
            ReviewLine("Quoted output", output.formatAmount())
        )
        // The minimum is optional, but if it is present it must be a positive integer no larger
        // than the quoted output. Otherwise the whole quote is rejected.
        response.opt("minimum").let { minimum ->
            if (minimum is String) {
                if (minimum.matches(Regex("[0-9]{1,80}")) &&
                    BigInteger(minimum) > BigInteger.ZERO &&
                    BigInteger(minimum) <= BigInteger(outputAmount)
                ) {
                    lines +=
                        ReviewLine(
                            "Minimum output",
                            "${
                                minimum.formatTokenUnits(output.requireInt("decimals"))
                            } ${
                                output.requireString("asset", 80)
                            }"
                        )
                } else {
                    throw PublicMessageException("The quote minimum could not be verified.")
                }
            }
        }
        // Price impact is shown only if it parses as a decimal of at most 80 characters. Any other
        // value is silently skipped rather than rejected.
        response.opt("priceImpactPct")
            .let { impact ->
                val text = when (impact) {
                    is String -> impact
                    is Number -> impact.toString()
                    else -> null
                }
                if (text != null &&
                    text.length <= 80 &&
                    text.toBigDecimalOrNull() != null
                ) {
                    lines += ReviewLine("Provider price impact", text)
                }
            }
        // Any numeric estimate is shown as it is. A missing or non-numeric value adds no line.
        response.opt("estimatedSeconds")
            .let { seconds ->
                if (seconds is Number) {
                    lines += ReviewLine(
                        "Estimated route time",
                        "$seconds seconds"
                    )
                }
            }
        lines += ReviewLine(
            "Checked",
            response.requireLong("observedAt").formatTimestamp()
        )
        return NativeToolResult(
            form.copy(
                results = lines,
                message = "Read-only quote. No transaction or deposit was created.",
                error = null
            )
        )
    }

    /**
     * Accepts a venue reply only if it is non-executable, names the requested asset id and uses
     * USDC or USDG as its cash unit. It then lists the status, any quote and up to twelve pools.
     */
    private fun venueResult(
        form: NativeForm,
        response: JSONObject,
        values: Map<String, String>
    ): NativeToolResult {
        // A reply that marks itself executable is refused, because this view is for checking only.
        if (response.requireBoolean("executable")) {
            throw PublicMessageException("The public venue response used an unexpected execution mode.")
        }
        val asset = response.optJSONObject("asset")
            ?: throw PublicMessageException("The issuer asset could not be verified.")
        if (asset.requireString(
                "id",
                neededRwaIdLength
            ) !=
            values.getValue(
                "assetId"
            )
        ) {
            throw PublicMessageException("The quote returned a different issuer asset.")
        }
        val cash = response.requireString("cash", 8)
            .takeIf { it == "USDC" || it == "USDG" }
            ?: throw PublicMessageException("The cash unit could not be verified.")
        val lines = mutableListOf(
            ReviewLine(
                "Status",
                response.requireString("status", 80)
            ),
            ReviewLine(
                "Issuer product",
                asset.requireString("symbol", 80)
            ),
            ReviewLine(
                "Cash input",
                "${
                    response.requireString(
                        "amount",
                        80
                    )
                } $cash"
            )
        )
        // The quote block is optional. When it is present, token amounts use the reply's
        // tokenDecimals, while the cycle return is always formatted with 6 decimals.
        response.optJSONObject("quote")?.let { quote ->
            val decimals = response.requireInt("tokenDecimals")
            lines += ReviewLine(
                "Quoted token output",
                quote.requireString("output", 80).formatTokenUnits(decimals)
            )
            lines += ReviewLine(
                "Minimum token output",
                quote.requireString(
                    "minimum",
                    80
                ).formatTokenUnits(decimals)
            )
            lines += ReviewLine(
                "Minimum cycle return",
                "${
                    quote.requireString("returnMinimum", 80).formatTokenUnits(6)
                } $cash"
            )
        }
        val pools = response.optJSONArray("pools") ?: JSONArray()
        // At most twelve pools are shown, and entries that are not objects are skipped. Each label
        // reads as "<cash> pool · <fee>", with the pool's state as the value.
        for (index in 0 until pools.length().coerceAtMost(12)) {
            val pool = pools.optJSONObject(index) ?: continue
            lines += ReviewLine(
                "${
                    pool.requireString(
                        "cash",
                        8
                    )
                } pool · ${pool.requireLong("fee")}",
                pool.requireString("state", 80)
            )
        }
        lines += ReviewLine(
            "Checked",
            response.requireLong("at").formatTimestamp()
        )
        return NativeToolResult(
            form.copy(
                results = lines,
                message = response.requireString(
                    "detail",
                    1500
                ),
                error = null
            )
        )
    }

    /**
     * Accepts the comparison only if it is neither executable nor claims that the tokens are
     * equivalent, and only if both sides name the selected ids. The reply's bid and ask strings
     * are shown unchanged.
     */
    private fun compareResult(
        form: NativeForm,
        response: JSONObject,
        values: Map<String, String>
    ): NativeToolResult {
        if (response.requireBoolean("executable") || response.requireBoolean("equivalentTokens")) {
            throw PublicMessageException("Issuer comparison did not preserve its reference-only mode.")
        }
        val left = response.optJSONObject("left")
            ?: throw PublicMessageException("The first reference is missing.")
        val right = response.optJSONObject("right")
            ?: throw PublicMessageException("The second reference is missing.")
        // optString on a missing asset object yields null here, which never equals the selected
        // id, so a missing side is rejected.
        if (left.optJSONObject("asset")
                ?.optString(
                    "id"
                ) != values.getValue("left") ||
            right.optJSONObject("asset")?.optString(
                "id"
            ) != values.getValue("right")
        ) {
            throw PublicMessageException("The issuer references do not match the selected products.")
        }
        // The gap is in basis points, and moving the point two places left gives a percent. For
        // example, "-125" shows as "-1.25%", and "100" shows as "1%" after trailing zeros are
        // stripped.
        val gap = response.requireString("referenceGapBps", 80)
        if (!gap.matches(Regex("-?[0-9]{1,60}"))) {
            throw PublicMessageException("The reference difference could not be verified.")
        }
        return NativeToolResult(
            form.copy(
                results = listOf(
                    ReviewLine(
                        "First USD reference bid / ask",
                        "${
                            left.requireString(
                                "bid",
                                80
                            )
                        } / ${
                            left.requireString("ask", 80)
                        }"
                    ),
                    ReviewLine(
                        "Second USD reference bid / ask",
                        "${
                            right.requireString(
                                "bid",
                                80
                            )
                        } / ${
                            right.requireString("ask", 80)
                        }"
                    ),
                    ReviewLine(
                        "Underlying midpoint difference",
                        trimZeroes(
                            BigDecimal(gap)
                                .movePointLeft(2)
                        ).toPlainString() + "%"
                    ),
                    ReviewLine(
                        "Execution",
                        "Reference comparison only"
                    )
                ),
                message = response.requireString(
                    "detail",
                    1500
                ),
                error = null
            )
        )
    }

    /**
     * Lists each service's name with its state and detail on separate lines. The list is capped at
     * 60 entries, and any entry that is not an object rejects the whole reply.
     */
    suspend fun fetchIntegrationStatus(
        form: NativeForm
    ): NativeToolResult {
        val response = apiClient.performApiCall("/api/status", null, false) as JSONObject
        val services = response.optJSONArray("services")
            ?: throw PublicMessageException("Service status is unavailable.")
        if (services.length() > 60) {
            throw PublicMessageException("The status response could not be verified.")
        }
        return NativeToolResult(
            form.copy(
                results = (0 until services.length()).map { index ->
                    val service = services.optJSONObject(index)
                        ?: throw PublicMessageException("The status response could not be verified.")
                    ReviewLine(
                        service.requireString(
                            "name",
                            120
                        ),
                        "${
                            service.requireString(
                                "state",
                                160
                            )
                        }\n${
                            service.requireString("detail", 2_000)
                        }"
                    )
                },
                message = "Checked ${
                    response.requireLong("checkedAt")
                        .formatTimestamp()
                }",
                error = null
            )
        )
    }

    companion object {
        /**
         * The fixed input and output addresses that a "jupiter" reply must match.
         */
        private const val USDC_MINT =
            "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"
        private const val SOL_MINT =
            "So11111111111111111111111111111111111111112"
        /**
         * The only market periods that askAssistant accepts.
         */
        private val timeframes =
            setOf("1m", "5m", "15m", "1h", "4h", "1d")
        private val integrationAreas =
            listOf(
                "general",
                "jupiter",
                "near-intents",
                "pumpfun",
                "pons",
                "near-launch",
                "wallet-transfers",
                "rwa-execution",
                "ethereum",
                "arbitrage-actions",
                "liquidity",
                "solana-liquidity",
                "near-liquidity",
                "robinhood-liquidity",
                "transaction-recovery",
                "opportunity-scanner",
                "migration-monitor",
                "deferred-orders",
                "solana-offline"
            )
        /**
         * The maximum length that venueResult accepts for the returned asset id.
         */
        private const val neededRwaIdLength = 180

        /**
         * An empty address returns no error, so an untouched field stays quiet. Otherwise the
         * address must be at most 256 characters with no whitespace or control characters.
         */
        private fun String.validateAddress(): String? {
            val address = trim()
            if (address.isEmpty()) {
                return null
            }
            if (address.length > 256 ||
                address.any { Character.isISOControl(it) || it.isWhitespace() }
            ) {
                return "Use one address without spaces."
            }
            return null
        }

        /**
         * The pattern allows at most five integer digits without a leading zero and at most six
         * decimals, so "00.5" and "1.1234567" fail. The maximum is then checked as a BigDecimal,
         * so "10000.5" passes the pattern but fails against "10000".
         */
        private fun String.validateAmount(maximum: String): String? {
            val amount = trim()
            if (amount.isEmpty()) {
                return null
            }
            if (!amount.matches(Regex("(0|[1-9][0-9]{0,4})(\\.[0-9]{1,6})?"))) {
                return "Use a plain decimal with up to 6 decimal places."
            }
            val decimal = amount.toBigDecimalOrNull() ?: return "Enter a valid amount."
            if (decimal <= BigDecimal.ZERO || decimal > BigDecimal(maximum)) {
                return "Enter more than zero and at most $maximum."
            }
            return null
        }

        /**
         * Length is measured after trimming, and zero counts as valid so that empty fields show no
         * error. For example, "abc" against a minimum of 5 fails.
         */
        private fun String.validateLength(minimum: Int, maximum: Int): String? {
            val length = trim().length
            if (length > 0 && (minimum > length || length > maximum)) {
                return "Use $minimum to $maximum characters."
            }
            return null
        }

        private fun JSONObject.formatAmount(): String =
            "${requireString("amount", 80).formatTokenUnits(requireInt("decimals"))} ${requireString("asset", 80)}"

        /**
         * Shifts the integer left by the given decimals, trims the zeros and prints without an
         * exponent. For example, "1000000000" with 6 decimals gives "1000" rather than "1E+3".
         */
        private fun String.formatTokenUnits(decimals: Int): String {
            if (!matches(Regex("[0-9]{1,80}")) || decimals < 0 || decimals >= 31) {
                throw PublicMessageException("The quoted token units could not be verified.")
            }
            return trimZeroes(BigDecimal(this).movePointLeft(decimals)).toPlainString()
        }

        // Zero is normalised separately so it always prints as a plain "0".
        private fun trimZeroes(value: BigDecimal): BigDecimal =
            if (value.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else value.stripTrailingZeros()

        /**
         * Only a real JSON boolean passes. A string such as "true" is rejected.
         */
        private fun JSONObject.requireBoolean(key: String): Boolean =
            opt(key) as? Boolean
                ?: throw PublicMessageException("The service response could not be verified.")

        /**
         * The precision is limited to 0 through 30, the same range formatTokenUnits accepts.
         */
        private fun JSONObject.requireInt(key: String): Int {
            val value = requireLong(key)
            if (0L > value || value >= 31L) {
                throw PublicMessageException("The token precision could not be verified.")
            }
            return value.toInt()
        }

        /**
         * The number goes through its string form so that fractions are caught. A 1000.0 value
         * gives 1000, 1.5 throws, and so does any value outside the Long range.
         */
        private fun JSONObject.requireLong(key: String): Long {
            val number = opt(key) as? Number
                ?: throw PublicMessageException("The service response could not be verified.")
            val decimal = number.toString().toBigDecimalOrNull()
                ?: throw PublicMessageException("The service response could not be verified.")
            return try {
                decimal.longValueExact()
            } catch (failure: ArithmeticException) {
                throw PublicMessageException("The service response could not be verified.")
            }
        }

        /**
         * Only a String whose length is from 1 to maximum passes. Empty strings, numbers and JSON
         * nulls are all rejected.
         */
        private fun JSONObject.requireString(key: String, maximum: Int): String {
            val value = opt(key)
            if (value is String && value.length in 1..maximum) {
                return value
            }
            throw PublicMessageException("The service response could not be verified.")
        }

        /**
         * Treats the value as epoch milliseconds and formats it in the device's default locale and
         * time zone.
         */
        private fun Long.formatTimestamp(): String =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(this))

        /**
         * Strings of 22 characters or fewer are returned unchanged. Longer ones become 17
         * characters.
         */
        private fun String.abbreviate(): String =
            if (length <= 22) this else "${take(10)}…${takeLast(6)}"

        /** An asset id as the catalogue labels show it. */
        fun shortenId(id: String): String = id.abbreviate()

        /** Keeps [selected] when it is offered, else picks the first option other than [excluded]. */
        private fun resolveOption(
            selected: String?,
            excluded: String?,
            options: List<FormOption>
        ): String {
            // An offered selection always wins. Without one, the first option that is not excluded
            // is chosen, and "" is returned when no such option exists.
            if (selected != null && options.any { it.value == selected }) {
                return selected
            }
            return options.firstOrNull { it.value != excluded }?.value ?: ""
        }

        /** True when the field has no error and holds a usable value. */
        private fun NativeField.isMissing(): Boolean {
            if (error != null) {
                return false
            }
            // A select field is valid only when its value is one of its options. Other fields need
            // non-blank text, except the optional "transaction" key.
            return when (type) {
                FieldType.Select -> options.filterIsInstance<FormOption>().any { it.value == value }
                else -> value.trim().isNotEmpty() || key == "transaction"
            }
        }

        /**
         * Refuses forms with more than twelve fields or with duplicate keys. Without the duplicate
         * check, associateBy would silently keep only the last value for a repeated key. A single
         * value over 8,000 characters also aborts the whole map.
         */
        private fun NativeForm.fieldMap(): Map<String, String> {
            val fields = fields.filterIsInstance<NativeField>()
            if (fields.size <= 12 && fields.map { it.key }.toSet().size == fields.size) {
                return fields.associateBy({ it.key }) { field ->
                    if (field.value.length > 8000) {
                        throw PublicMessageException("One of the fields is too long.")
                    }
                    field.value
                }
            }
            throw PublicMessageException("The tool form could not be verified.")
        }
    }
}
