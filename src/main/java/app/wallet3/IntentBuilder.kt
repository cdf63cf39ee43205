/*
 * Drives a liquidity transaction from form to journal: a form is opened per network, edited and
 * checked, turned into a request, prepared by the service, handed to the wallet once and then
 * refreshed or resumed. The wallets and pools behind each form are kept in two maps keyed by form
 * id, and both are read and written only under a lock on formWallets. Every step that writes the
 * journal through config runs under one coroutine mutex, except authorizeEthereumSend, which runs
 * inside the handoff's lock. The handoff records "handoff-pending" before any wallet call, and
 * that record is what stops a second handoff of the same transaction.
 */
package app.wallet3

import app.activity.Wallet3ActivityClient as Holder
import app.auth4.AuthBridge
import app.wallet.ApiClient
import app.wallet3.ActivityRecords.Companion.approveNear
import app.wallet3.ActivityRecords.Companion.requireSubject
import app.wallet3.ActivityRecords.Companion.withValue
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.util.UUID

/**
 * Liquidity: the pool form, the service's prepared liquidity transaction, the wallet's signature
 * and the recorded outcome in the journal.
 */
class IntentBuilder(
    private val api: ApiClient,
    private val signer: AuthBridge,
    private val config: Holder,
    private val sign: ApproveTransferJob,
) {
    /**
     * Serializes prepare, runLiquidityHandoff, resumeNear and refreshLiquidity. This keeps the
     * handoff's check of the journal and its write of the journal from interleaving with another
     * call. Kotlin's Mutex is not reentrant, so none of these may call another of them.
     */
    private val mutex = Mutex()

    /** The journal a liquidity transaction's wallet handoff is recorded in. */
    internal val handoffRecorder: Holder get() = config

    /** The wallets each open form offers, by form id. */
    private val formWallets = LinkedHashMap<String, List<JSONObject>>()

    /** The pools each open form offers (id to symbol and venue), by form id. */
    private val formPools = LinkedHashMap<String, List<FormOption>>()

    /** Whether the service signs native NEAR liquidity, read when a NEAR form opens. */
    @Volatile private var nativeNearEnabled = false

    /**
     * A missing "enabled" reads as false, but a missing "config" object throws.
     */
    suspend fun fetchNativeTransferEnabled(): Boolean =
        api.performApiCall("/api/account/native-near", null, true, true).getJSONObject("config").optBoolean("enabled", false)

    /**
     * Must run before a NEAR form is checked. Until it does, the flag stays false and buildForm
     * reports NEAR pools as unavailable. parse also copies the flag into each prepared
     * transaction.
     */
    suspend fun prepareNear() {
        nativeNearEnabled = fetchNativeTransferEnabled()
    }

    /** The liquidity form for the network: the wallet, the pool, add or remove, the amount and the slippage. */
    suspend fun openForm(network: Network, wallets: List<String>): NativeForm {
        // Every wallet on the account; the filter below keeps the owned ones that fit the network.
        val listed = api.getJson("/api/account").getJSONArray("wallets")
        // Drops archived wallets and wallets on other chains. An empty wallets list means no
        // narrowing by id.
        val own = (0 until listed.length()).map { listed.getJSONObject(it) }
            .filter { !it.optBoolean("archived") && network.acceptsWallet(it.getString("chain")) && (wallets.isEmpty() || it.getString("id") in wallets) }
        // networkOf recovers the network from this prefix, so the id format and networkOf must
        // change together. The UUID keeps two forms for the same network apart.
        val id = "liquidity-${network.value}-${UUID.randomUUID()}"
        // Pools are fetched for the network value; each one needs id, symbol and venue, or the
        // mapping below throws.
        val pools = api.performApiCall("/api/live/pools?network=${network.value}", null, false).getJSONArray("pools")
        // Both maps are written under the one lock, so buildForm never sees a wallet list without
        // its pool list.
        synchronized(formWallets) {
            formWallets[id] = own
            // A pool option's value is the pool id, and its label reads "symbol · venue".
            formPools[id] = (0 until pools.length()).map { pools.getJSONObject(it) }.map { FormOption(it.getString("id"), "${it.getString("symbol")} · ${it.getString("venue")}") }
        }
        // The first wallet is preselected, or an empty id if there is none, which then fails with
        // "Choose an owned wallet.". The pool starts blank, so a fresh form always starts
        // unsubmittable with "Choose a pool.".
        val values = linkedMapOf("walletId" to own.firstOrNull()?.getString("id").orEmpty(), "pool" to "")
        // The network decides which fields get starting values. Any other network starts on add,
        // with a blank amount and 50 bps of slippage.
        values += when (network) {
            // An Ethereum form starts on mint at fee 3000, percent 100 and asset USDC; every other
            // field starts blank.
            Network.Ethereum -> ETHEREUM_FIELDS.associate { (key, _) -> key to (ETHEREUM_DEFAULTS[key] ?: "") }
            // Robinhood shares the Ethereum defaults. Only action (mint) and percent (100) match
            // its fields, so fee and asset never enter its values.
            Network.Robinhood -> ROBINHOOD_FIELDS.associate { (key, _) -> key to (ETHEREUM_DEFAULTS[key] ?: "") }
            else -> mapOf("action" to "add", "amount" to "", "slippageBps" to "50")
        }
        return buildForm(id, network, values)
    }

    /** The form with one field changed, checked again. */
    fun updateField(form: NativeForm, fieldId: String, value: String): NativeForm {
        // The network is not stored on the form; it is recovered from the form id.
        return buildForm(form.id, networkOf(form.id), form.withValue(fieldId, value, "liquidity"))
    }

    /**
     * Takes the first network, in declaration order, whose "liquidity-<value>-" prefix starts the
     * id. first throws if none does.
     */
    private fun networkOf(formId: String): Network = Network.entries.first { formId.startsWith("liquidity-${it.value}-") }

    /**
     * Rebuilds the whole form from its values and returns it with the first failing check as its
     * error.
     */
    private fun buildForm(id: String, network: Network, values: LinkedHashMap<String, String>): NativeForm {
        // An id this instance never opened has no wallet list, so the form must be opened again.
        val wallets = synchronized(formWallets) { formWallets[id] } ?: throw InvalidStateException("Open a fresh financial form.")
        val pools = synchronized(formWallets) { formPools[id] }.orEmpty()
        // Wallet and pool come first. Ethereum and Robinhood then add their position fields, and
        // the other networks add action and amount, plus slippage unless the network is NEAR.
        val fields = listOf(
            NativeField("walletId", "Wallet", values["walletId"].orEmpty(), FieldType.Select,
                wallets.map { FormOption(it.getString("id"), "${it.optString("name", network.label)} · ${it.getString("address").take(8)}…") }, null, null, true),
            NativeField("pool", "Pool", values["pool"].orEmpty(), FieldType.Select, pools, null, null, true),
        ) + if (network == Network.Ethereum || network == Network.Robinhood) (if (network == Network.Ethereum) ETHEREUM_FIELDS else ROBINHOOD_FIELDS).map { (key, label) ->
            val options = when (key) {
                "action" -> (if (network == Network.Ethereum) EthereumIntent.entries.map { it.name } else ClmmAction.entries.map { it.name })
                    .map { FormOption(it.lowercase(), it.lowercase().replaceFirstChar(Char::uppercase)) }
                "fee" -> listOf(FormOption("500", "0.05%"), FormOption("3000", "0.3%"), FormOption("10000", "1%"))
                "asset" -> AssetType.entries.map { FormOption(it.name, it.name) }
                else -> emptyList()
            }
            // A field with options becomes a Select and any other becomes a Decimal, so tokenId,
            // percent and the ticks are Decimal fields too.
            NativeField(key, label, values[key].orEmpty(), if (options.isEmpty()) FieldType.Decimal else FieldType.Select, options, null, null, true)
        } else listOf(
            NativeField("action", "Action", values["action"].orEmpty(), FieldType.Select, listOf(FormOption("add", "Add liquidity"), FormOption("remove", "Remove liquidity")), null, null, true),
            NativeField("amount", if (values["action"] != "remove") "Amount" else if (network == Network.Near) "Shares" else "LP tokens", values["amount"].orEmpty(), FieldType.Decimal, emptyList<Any>(), null, null, true),
        ) + if (network == Network.Near) emptyList() else listOf(
            NativeField("slippageBps", "Slippage (bps)", values["slippageBps"].orEmpty(), FieldType.Text, emptyList<Any>(), "1 to 500.", null, true),
        )
        // Checks length before BigDecimal, regex next, then sign. For example, "0.00" matches the
        // regex but has signum 0, so it fails; "01" and "-1" fail the regex.
        fun positive(key: String) = values[key].orEmpty().let { it.length <= 40 && DECIMAL.matches(it) && BigDecimal(it).signum() > 0 }
        // Matches the action against the enum names in lower case, so "mint" gives MINT and
        // anything else gives null.
        val intent = EthereumIntent.entries.firstOrNull { it.name.lowercase() == values["action"] }
        // Only the first failing check becomes the error, so the order below is the order in which
        // the user is prompted.
        val error = when {
            // Comes first, so a NEAR form stays blocked whatever its other values are while the
            // flag is off.
            network == Network.Near && !nativeNearEnabled -> "${network.label} pools are not available in this Android version yet."
            wallets.none { it.getString("id") == values["walletId"] } -> "Choose an owned wallet."
            pools.none { it.value == values["pool"] } -> "Choose a pool."
            // Ethereum never reaches the generic amount and slippage checks below.
            network == Network.Ethereum -> when (intent) {
                null -> "Choose a position action."
                EthereumIntent.MINT -> when {
                    // The positive checks short-circuit, so BigDecimal only parses values the
                    // regex has accepted. For example, lower 2000 and upper 1500 fail here, and so
                    // do equal prices.
                    !positive("lowerPrice") || !positive("upperPrice") || BigDecimal(values.getValue("lowerPrice")) >= BigDecimal(values.getValue("upperPrice")) ->
                        "Set a price range with its lower end under its upper end."
                    // A mint needs at least one deposit side, not both.
                    !positive("usdc") && !positive("eth") -> "Deposit USDC, ETH or both."
                    else -> null
                }
                else -> positionError(intent.name, values)
            }
            // Robinhood uses its own action enum, with the same lower-case match.
            network == Network.Robinhood -> when (val action = ClmmAction.entries.firstOrNull { it.name.lowercase() == values["action"] }) {
                null -> "Choose a position action."
                ClmmAction.MINT -> when {
                    // Both ticks must parse as Int and lower must be below upper; any null in the
                    // chain makes the result not true. For example, -100 and 100 pass, while 5 and
                    // 5 fail.
                    values["tickLower"]?.toIntOrNull()?.let { lower -> values["tickUpper"]?.toIntOrNull()?.let { lower < it } } != true ->
                        "Set a tick range with its lower tick under its upper one."
                    // As with Ethereum, a mint needs at least one deposit side.
                    !positive("eth") && !positive("tokens") -> "Deposit ETH, the token or both."
                    else -> null
                }
                else -> positionError(action.name, values)
            }
            // Reached only by the networks without position fields, such as Solana and NEAR.
            !positive("amount") -> "Set a positive plain amount."
            // NEAR has no slippage field. For others, a non-number gives null, which is not in
            // 1..500, so "abc" and "0" fail and "50" passes.
            network != Network.Near && values["slippageBps"]?.toIntOrNull() !in 1..500 -> "Choose a slippage of 1 to 500 bps."
            else -> null
        }
        // The form can be submitted only when no check failed.
        return NativeForm(id, "${network.label} liquidity", "Add to or remove from a pool with an owned wallet.", fields, emptyList<Any>(),
            "Review liquidity", error == null, null, error)
    }

    /** What an action on an owned position lacks: its token id, an amount to add, a share to remove. */
    private fun positionError(action: String, values: Map<String, String>): String? {
        // Blank when the field is absent; only INCREASE reads it.
        val amount = values["amount"].orEmpty()
        return when {
            // The token id must be one or more plain digits, so "#12" or "" fails. This check
            // applies to every non-mint action.
            values["tokenId"].orEmpty().let { it.isEmpty() || !it.all(Char::isDigit) } -> "Enter the position's token id."
            // Repeats buildForm's positive check, including the 40-character limit before
            // BigDecimal parses the amount.
            action == "INCREASE" && (amount.length > 40 || !DECIMAL.matches(amount) || BigDecimal(amount).signum() <= 0) -> "Set a positive plain amount."
            // Missing or non-numeric percent falls outside 1..100. An Ethereum COLLECT needs only
            // the token id.
            action == "DECREASE" && values["percent"]?.toIntOrNull() !in 1..100 -> "Choose 1 to 100 percent of the position."
            else -> null
        }
    }

    /** The request the submitted form describes. */
    fun buildRequest(form: NativeForm): AssetDetails {
        // Uses the fields' current values, so it assumes the form passed buildForm's checks.
        val values = form.fields.filterIsInstance<NativeField>().associate { it.id to it.value }
        // The chosen wallet must still be one that this form offered.
        val wallet = synchronized(formWallets) { formWallets[form.id] }?.firstOrNull { it.getString("id") == values["walletId"] }
            ?: throw InvalidStateException("Open a fresh financial form.")
        // Field values become a JSON request with the chain, the action in upper case as intent,
        // the pool as token and a fresh requestId, then go through requestOf. For NEAR, requestOf
        // reads the pool id with getInt, which org.json accepts from a numeric string.
        if (networkOf(form.id) != Network.Solana) return requestOf(JSONObject(values).put("chain", networkOf(form.id).value).put("intent", values["action"]?.uppercase())
            .put("token", values["pool"]).put("walletAddress", wallet.getString("address")).put("requestId", UUID.randomUUID().toString()))
        // Solana skips JSON. toInt relies on the form's slippage check and throws on anything that
        // is not an integer.
        return SolanaLiquidityRequest(wallet.getString("id"), wallet.getString("address"), values.getValue("pool"),
            if (values["action"] == "remove") SolanaAction.REMOVE else SolanaAction.ADD, values.getValue("amount"),
            values.getValue("slippageBps").toInt(), UUID.randomUUID().toString())
    }

    /** The service's liquidity transaction for the request, recorded as prepared. */
    suspend fun prepare(request: AssetDetails): PreparedNativeLiquidity = mutex.withLock {
        // The transaction is owned by whoever is signed in when it is prepared.
        val subject = signer.getAccount().subject
        // answer picks the review out of the reply, and parse rejects it if it names a different
        // wallet.
        val liquidity = parse(subject, request, answer(request, api.post(pathOf(request), requestJson(request).put("action", "prepare-liquidity"))))
        // Recorded with handoffAttempted false, so a prepared transaction can still be handed off.
        config.postJson(subject, KIND, liquidity.id, "prepared", record(liquidity, false))
        liquidity
    }

    /** Hands the reviewed transaction to the wallet once and submits its signature. */
    suspend fun runLiquidityHandoff(liquidity: PreparedNativeLiquidity, accepted: Boolean): PreparedNativeLiquidity = mutex.withLock {
        // The user must have confirmed the reviewed transaction.
        if (!accepted) throw InvalidStateException("Confirm the reviewed liquidity transaction first.")
        // The owner is checked again after each wallet step below, before the signature is posted.
        signer.requireSubject(liquidity.ownerSubject)
        // expires is compared with epoch milliseconds. Only a still-valid prepared review goes to
        // the wallet.
        if (liquidity.state != "prepared" || liquidity.expires <= System.currentTimeMillis()) throw InvalidStateException("This liquidity review expired. Review it again.")
        // Handoffs are recorded under a kind per chain, apart from the KIND record.
        val handoffKind = liquidityKey(liquidity.request.chain)
        // Any earlier attempt, finished or not, blocks a second wallet prompt for the same id.
        if (recorded(liquidity.ownerSubject, handoffKind, liquidity.id)) {
            throw InvalidStateException("This liquidity transaction was already handed to the wallet. Check it in Activity.")
        }
        // Written before any wallet call, so a failure or crash mid-signing still leaves the
        // marker that recorded() reads.
        config.postJson(liquidity.ownerSubject, handoffKind, liquidity.id, "handoff-pending", JSONObject().put("handoffAttempted", true))
        // Each request type has its own wallet step and submit call; all four end in parse.
        val submitted = try {
            if (liquidity.request is NativeEthereumLiquidityRequest) {
                // Ethereum goes through authorize, then the wallet sends, then attach.
                authorizeEthereumSend(liquidity, record(liquidity, true))
            } else if (liquidity.request is NativeNearLiquidityRequest) {
                // The service sends it once the user approves its raw-sign request for the wallet.
                val approval = sign.approveNear(liquidity.id, liquidity.ownerSubject, liquidity.request.walletId, liquidity.request.walletAddress,
                    liquidity.getReviewJson(), liquidity.expires)
                // Checked again after the wallet approval and before the approval is posted.
                signer.requireSubject(liquidity.ownerSubject)
                // Posts the approval as the submit action's authorization.
                parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request,
                    api.post(pathOf(liquidity.request), JSONObject().put("action", "submit").put("id", liquidity.id).put("authorization", approval))))
            } else if (liquidity.request is NativeRobinhoodLiquidityRequest) {
                // The wallet signs a copy of the reviewed transaction; the service sends it.
                val signed = signer.signEvmTransaction(liquidity.request.walletAddress, JSONObject(liquidity.getReviewJson().getJSONObject("transaction").toString()))
                // Checked again after the wallet signature and before the signed payload is
                // posted.
                signer.requireSubject(liquidity.ownerSubject)
                // Posts the signed copy as the submit action's signed field.
                parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request,
                    api.post(pathOf(liquidity.request), JSONObject().put("action", "submit").put("id", liquidity.id).put("signed", signed))))
            } else {
                // Solana's reviewed transaction is a string, not an object, and its reply is
                // already the review, so answer is skipped.
                val signed = signer.signTransaction(liquidity.request.walletAddress, liquidity.getReviewJson().getString("transaction"))
                // Checked again after the wallet signature and before the signed transaction is
                // posted.
                signer.requireSubject(liquidity.ownerSubject)
                // The submit names the wallet id along with the transaction id.
                parse(liquidity.ownerSubject, liquidity.request,
                    api.post(PATH, JSONObject().put("action", "submit").put("walletId", liquidity.request.walletId).put("id", liquidity.id).put("signedTransaction", signed)))
            }
        } catch (error: Exception) {
            // Runs under NonCancellable, so cancellation cannot skip it, and the original error is
            // rethrown afterwards.
            withContext(NonCancellable) { WalletHandoff(this@IntentBuilder, liquidity, JSONObject().put("handoffAttempted", true))() }
            throw error
        }
        // The result's state is recorded with handoffAttempted true.
        config.postJson(liquidity.ownerSubject, KIND, liquidity.id, submitted.state, record(submitted, true))
        submitted
    }

    /**
     * Ethereum: the service authorizes the reviewed position transaction, the wallet sends it, and
     * its hash is recorded, then attached.
     */
    suspend fun authorizeEthereumSend(liquidity: PreparedNativeLiquidity, record: JSONObject): PreparedNativeLiquidity {
        // Authorize and attach both post to the same venue path.
        val path = pathOf(liquidity.request)
        // The service must authorize the reviewed transaction before the wallet sees it.
        val authorized = parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request, api.post(path, JSONObject().put("action", "authorize").put("id", liquidity.id))))
        // Serialized JSON strings are compared, so any change to the authorized transaction stops
        // the send. So does any state other than awaiting-wallet.
        if (authorized.state != "awaiting-wallet" || authorized.getReviewJson().getJSONObject("transaction").toString() != liquidity.getReviewJson().getJSONObject("transaction").toString()) {
            throw InvalidStateException("The authorized Ethereum payload changed or expired.")
        }
        // The wallet sends the reviewed transaction, not the authorized copy; the value it returns
        // is treated as the hash.
        val hash = signer.refreshAuth(liquidity.request.walletAddress, liquidity.getReviewJson().getJSONObject("transaction"))
        // The hash is journaled before attach, so it survives if attach fails. put changes the
        // caller's record object in place.
        config.postJson(liquidity.ownerSubject, KIND, liquidity.id, "hash-recorded", record.put("hash", hash))
        // Checked again before the hash is attached.
        signer.requireSubject(liquidity.ownerSubject)
        // The attach reply becomes the returned transaction.
        return parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request, api.post(path, JSONObject().put("action", "attach").put("id", liquidity.id).put("hash", hash))))
    }

    /** Resumes a NEAR liquidity transaction whose authorization the service already holds. */
    suspend fun resumeNear(liquidity: PreparedNativeLiquidity, accepted: Boolean): PreparedNativeLiquidity = mutex.withLock {
        // Unlike the handoff, this does not check state or expiry. It asks the service to continue
        // with the authorization it already holds.
        if (!accepted) throw InvalidStateException("Confirm the reviewed liquidity transaction first.")
        signer.requireSubject(liquidity.ownerSubject)
        // Posts straight to the NEAR path that pathOf also gives for NEAR requests.
        val resumed = parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request, api.post("/api/account/native-near", JSONObject().put("action", "resume").put("id", liquidity.id))))
        config.postJson(liquidity.ownerSubject, KIND, liquidity.id, resumed.state, record(resumed, true))
        resumed
    }

    /** The transaction's state as the service now has it, recorded. */
    suspend fun refreshLiquidity(liquidity: PreparedNativeLiquidity): PreparedNativeLiquidity = mutex.withLock {
        // Takes its state from the service's status reply.
        val fresh = parse(liquidity.ownerSubject, liquidity.request, answer(liquidity.request, findStatusBody(liquidity)))
        // Keeps the handoffAttempted flag the journal already has, so a refresh never clears the
        // marker that blocks a second handoff.
        config.postJson(liquidity.ownerSubject, KIND, liquidity.id, fresh.state, record(fresh, recorded(liquidity.ownerSubject, liquidityKey(liquidity.request.chain), liquidity.id)))
        fresh
    }

    /** The service's status answer for the owner's transaction. */
    suspend fun findStatusBody(liquidity: PreparedNativeLiquidity): JSONObject {
        // The owner is checked before the status is asked for.
        signer.requireSubject(liquidity.ownerSubject)
        // The status request names the wallet and the transaction id.
        return api.post(pathOf(liquidity.request), JSONObject().put("action", "status").put("walletId", liquidity.request.walletId).put("id", liquidity.id))
    }

    /** The signed-in account's recorded liquidity transactions, from the journal. */
    suspend fun loadReviews(): List<PreparedNativeLiquidity> {
        // Only records of the signed-in account are loaded.
        val subject = signer.getAccount().subject
        // Skips entries of other kinds.
        return config.loadAsync(subject).filter { it.optString("kind") == KIND }.mapNotNull { entry ->
            val body = entry.optJSONObject("body") ?: return@mapNotNull null
            // A body without request or review throws, and parse again checks that the wallet ids
            // match.
            parse(subject, requestOf(body.getJSONObject("request")), body.getJSONObject("review"))
        }
    }

    /** The venue's liquidity history for the signed-in account. */
    suspend fun fetchOrders(venue: LiquidityVenue): JSONObject = api.post(
        when (venue) {
            // Solana history uses the shared Solana path.
            LiquidityVenue.SOLANA -> PATH
            LiquidityVenue.ETHEREUM -> "/api/account/ethereum"
            LiquidityVenue.ROBINHOOD -> "/api/account/liquidity/robinhood"
            // NEAR history comes from the transfers path, not the native-near path that pathOf
            // uses.
            LiquidityVenue.NEAR -> "/api/account/transfers"
        }, JSONObject().put("action", "history"))

    /**
     * True only when the record exists and its handoffAttempted is true; a missing record counts
     * as no handoff.
     */
    private suspend fun recorded(subject: String, kind: String, id: String): Boolean =
        config.recordedBody(subject, kind, id)?.optBoolean("handoffAttempted") == true

    /**
     * Builds the review lines shown to the user from the request and the service's review.
     */
    private fun parse(subject: String, request: AssetDetails, review: JSONObject): PreparedNativeLiquidity {
        // Rejects a reply that belongs to another wallet.
        if (review.getString("walletId") != request.walletId) throw InvalidStateException("The server returned a different recorded operation.")
        // Each request type has its own summary lines; the network fee line is added after all of
        // them.
        val summary = when (request) {
            is NativeRobinhoodLiquidityRequest -> arrayListOf(NativeReviewLine("Position action", request.intent.name.lowercase()), NativeReviewLine("Pool", request.token)).apply {
                // A mint shows its tick range and deposits; other actions show the position, share
                // and amount.
                if (request.intent == ClmmAction.MINT) {
                    add(NativeReviewLine("Tick range", "${request.tickLower} to ${request.tickUpper}"))
                    request.eth?.let { add(NativeReviewLine("ETH deposit", it)) }
                    request.tokens?.let { add(NativeReviewLine("Token deposit", it)) }
                } else {
                    add(NativeReviewLine("Position", "#${request.tokenId}"))
                    request.percent?.let { add(NativeReviewLine("Share", "$it%")) }
                    request.amount?.let { add(NativeReviewLine("Add", it)) }
                }
                // Robinhood shows the contract the transaction calls.
                add(NativeReviewLine("Contract", review.getJSONObject("transaction").getString("to")))
            }
            is NativeNearLiquidityRequest -> arrayListOf(NativeReviewLine("Pool", "#${request.poolId}"),
                if (request.intent == NearIntent.ADD) NativeReviewLine("Add", "${request.amount} NEAR") else NativeReviewLine("Remove shares", request.shares))
            is NativeEthereumLiquidityRequest -> arrayListOf(NativeReviewLine("Position action", request.intent.name.lowercase())).apply {
                if (request.intent == EthereumIntent.MINT) {
                    // The fee is in millionths: 3000 moves to 0.3000, strips to 0.3 and shows
                    // "0.3%". 500 shows "0.05%" and 10000 shows "1%".
                    add(NativeReviewLine("Fee tier", "${BigDecimal(request.fee).movePointLeft(4).stripTrailingZeros().toPlainString()}%"))
                    add(NativeReviewLine("Price range", "${request.lowerPrice} to ${request.upperPrice} USDC per ETH"))
                    request.usdc?.let { add(NativeReviewLine("USDC deposit", it)) }
                    request.eth?.let { add(NativeReviewLine("ETH deposit", it)) }
                } else {
                    add(NativeReviewLine("Position", "#${request.tokenId}"))
                    request.percent?.let { add(NativeReviewLine("Share", "$it%")) }
                    request.amount?.let { add(NativeReviewLine("Add", "$it ${request.asset}")) }
                }
                // Ethereum shows the contract the transaction calls.
                add(NativeReviewLine("Contract", review.getJSONObject("transaction").getString("to")))
            }
            else -> (request as SolanaLiquidityRequest).let { solana ->
                arrayListOf(
                    NativeReviewLine("Pool", solana.pool),
                    NativeReviewLine(if (solana.intent == SolanaAction.ADD) "Add" else "Remove LP tokens", solana.lpAmount),
                    NativeReviewLine("Slippage", "${solana.slippageBps} bps"),
                )
            }
        }
        // Added for every type; a missing fee shows as empty text.
        summary.add(NativeReviewLine("Network fee", review.optString("networkFee")))
        // The whole review is kept as a string, and the current NEAR flag is copied in.
        return PreparedNativeLiquidity(subject, request, review.getString("id"), review.getString("state"), review.getLong("expires"), summary,
            review.optString("detail"), review.toString(), nativeNearEnabled)
    }

    internal companion object {
        /**
         * The Solana path, and the path for any request that is not Ethereum, Robinhood or NEAR.
         */
        const val PATH = "/api/account/solana"
        /**
         * The journal kind for prepared and submitted liquidity records.
         */
        const val KIND = "native-liquidity"
        /**
         * A plain non-negative decimal with no sign, exponent, leading zero or trailing dot. "0.5"
         * and "12" match; ".5", "00" and "1." do not.
         */
        val DECIMAL = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
        /** The Ethereum position form's fields after the wallet and pool, and their first values. */
        val ETHEREUM_FIELDS = listOf("action" to "Position action", "fee" to "Fee tier", "lowerPrice" to "Lower price (USDC per ETH)",
            "upperPrice" to "Upper price (USDC per ETH)", "usdc" to "USDC deposit", "eth" to "ETH deposit", "tokenId" to "Position token id",
            "percent" to "Share to remove (%)", "asset" to "Asset to add", "amount" to "Amount to add")
        /**
         * The Robinhood position form's fields after the wallet and pool.
         */
        val ROBINHOOD_FIELDS = listOf("action" to "Position action", "eth" to "ETH deposit", "tokens" to "Token deposit", "tickLower" to "Lower tick",
            "tickUpper" to "Upper tick", "tokenId" to "Position token id", "percent" to "Share to remove (%)", "amount" to "Amount to add")
        /**
         * The first values shared by both position forms.
         */
        val ETHEREUM_DEFAULTS = mapOf("action" to "mint", "fee" to "3000", "percent" to "100", "asset" to "USDC")

        /** The journal kind of a venue's liquidity wallet handoffs. */
        fun liquidityKey(chain: Chain2): String = "liquidity-" + chain.id

        /**
         * The journal body that loadReviews reads back: the review, the request and the handoff
         * flag.
         */
        fun record(liquidity: PreparedNativeLiquidity, handoffAttempted: Boolean): JSONObject =
            JSONObject().put("review", liquidity.getReviewJson()).put("handoffAttempted", handoffAttempted).put("request", requestJson(liquidity.request))

        /**
         * The service path for each request type.
         */
        fun pathOf(request: AssetDetails) = when (request) {
            is NativeEthereumLiquidityRequest -> "/api/account/ethereum"
            is NativeRobinhoodLiquidityRequest -> "/api/account/liquidity/robinhood"
            is NativeNearLiquidityRequest -> "/api/account/native-near"
            else -> PATH
        }

        /** The review in the service's answer: Ethereum's comes under "trade", Robinhood's and NEAR's under "review". */
        fun answer(request: AssetDetails, body: JSONObject): JSONObject = when (request) {
            is NativeEthereumLiquidityRequest -> body.getJSONObject("trade")
            is NativeRobinhoodLiquidityRequest, is NativeNearLiquidityRequest -> body.getJSONObject("review")
            else -> body
        }

        /** The request as the service and the journal read it. */
        fun requestJson(request: AssetDetails): JSONObject = when (request) {
            is NativeNearLiquidityRequest -> JSONObject().put("chain", "near").put("walletId", request.walletId).put("walletAddress", request.walletAddress)
                .put("pool", request.poolId).put("intent", request.intent.name).put("amount", request.amount).put("shares", request.shares).put("requestId", request.requestId)
            is NativeRobinhoodLiquidityRequest -> JSONObject().put("chain", "robinhood").put("walletId", request.walletId).put("walletAddress", request.walletAddress)
                .put("intent", request.intent.name).put("token", request.token).put("eth", request.eth).put("tokens", request.tokens)
                .put("tickLower", request.tickLower).put("tickUpper", request.tickUpper).put("tokenId", request.tokenId).put("percent", request.percent)
                .put("amount", request.amount).put("requestId", request.requestId)
            is NativeEthereumLiquidityRequest -> JSONObject().put("chain", "ethereum").put("walletId", request.walletId).put("walletAddress", request.walletAddress)
                .put("intent", request.intent.name).put("fee", request.fee).put("lowerPrice", request.lowerPrice).put("upperPrice", request.upperPrice)
                .put("usdc", request.usdc).put("eth", request.eth).put("tokenId", request.tokenId).put("percent", request.percent)
                .put("asset", request.asset?.name).put("amount", request.amount).put("requestId", request.requestId)
            else -> (request as SolanaLiquidityRequest).let {
                // Solana's lpAmount goes out as "amount", and requestOf reads it back from there.
                JSONObject().put("chain", "solana").put("walletId", it.walletId).put("walletAddress", it.walletAddress).put("pool", it.pool)
                    .put("intent", it.intent.name).put("amount", it.lpAmount).put("slippageBps", it.slippageBps).put("requestId", it.requestId)
            }
        }

        /** The request a journal record or a submitted form holds; blank values are none. */
        fun requestOf(json: JSONObject): AssetDetails {
            // org.json's optString turns JSON null into the text "null", so isNull is needed to
            // treat null as absent.
            fun text(key: String) = json.optString(key).takeIf { it.isNotBlank() && !json.isNull(key) }
            // A NEAR request with an intent outside NearIntent throws in valueOf.
            if (json.optString("chain") == "near") return NearIntent.valueOf(json.getString("intent")).let { intent ->
                // A submitted form's amount is the shares it removes; a record keeps both apart.
                NativeNearLiquidityRequest(json.getString("walletId"), json.getString("walletAddress"), json.getInt("pool"), intent, null,
                    text("amount").takeIf { intent == NearIntent.ADD }, null, text("shares") ?: text("amount").takeIf { intent == NearIntent.REMOVE }, json.getString("requestId"))
            }
            // Ticks and percent that do not parse become null instead of failing.
            if (json.optString("chain") == "robinhood") return NativeRobinhoodLiquidityRequest(json.getString("walletId"), json.getString("walletAddress"),
                ClmmAction.valueOf(json.getString("intent")), json.getString("token"), text("eth"), text("tokens"), text("tickLower")?.toIntOrNull(),
                text("tickUpper")?.toIntOrNull(), text("tokenId"), text("percent")?.toIntOrNull(), text("amount"), json.getString("requestId"))
            // A missing fee reads as 0 through optInt, and the asset name must match an AssetType.
            return if (json.optString("chain") == "ethereum") NativeEthereumLiquidityRequest(json.getString("walletId"), json.getString("walletAddress"),
                EthereumIntent.valueOf(json.getString("intent")), json.optInt("fee"), text("lowerPrice"), text("upperPrice"), text("usdc"), text("eth"),
                text("tokenId"), text("percent")?.toIntOrNull(), text("asset")?.let(AssetType::valueOf), text("amount"), json.getString("requestId"))
            else SolanaLiquidityRequest(json.getString("walletId"), json.getString("walletAddress"), json.getString("pool"),
                SolanaAction.valueOf(json.getString("intent")), json.getString("amount"), json.getInt("slippageBps"), json.getString("requestId"))
        }
    }
}
