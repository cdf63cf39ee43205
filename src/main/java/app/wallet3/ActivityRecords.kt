/*
 * Keeps the in-memory state behind a wallet's financial activity screen and moves each action from
 * form to review to confirmation. Forms are opened and edited under `lock` and kept in a map
 * capped at 20 entries. submitDraft turns a form into a Review whose action is stored under a
 * random id, and processReview consumes that id at most once, handing the action to the tool
 * services built in the constructor. Recorded operations live as listeners keyed by kind, chain
 * and id; syncWallets rebuilds them from stored records and loaders, and refreshStatus re-queries
 * one of them. After suspending work, the code rechecks a sequence counter (bumped by clearCaches)
 * and the signed-in subject, so results that straddle an account switch are rejected.
 */
package app.wallet3

import app.activity.Wallet3ActivityClient as Holder
import app.auth4.AuthBridge
import app.wallet.ApiClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

// Turns stored orders, launches, transfers and liquidity records into activity rows and review forms.
class ActivityRecords(
    internal val api: ApiClient,
    private val signer: AuthBridge,
    private val config: Holder,
    internal val conditionalTradeHandler: TradeHandoffService,
    sign: ApproveTransferJob,
) {
    /**
     * The four tool services share the API client, signer and config holder. Go by their use
     * rather than their names: api2 serves liquidity forms and NEAR liquidity, clock serves
     * transfers and cross-chain deposits, launchHandler serves token launches, and launchService
     * serves nonces plus reserved and monitored orders.
     */
    internal val api2 = IntentBuilder(api, signer, config, sign)
    internal val clock = CrossChainDepositFlow(api, signer, config, sign)
    internal val launchHandler = AccountRepository(api, signer, config, sign)
    internal val launchService = ConditionalOrderScheduler(api, signer, config, conditionalTradeHandler)
    /**
     * Coroutine mutex held for the whole of syncWallets, submitDraft, processReview and
     * refreshStatus, so only one of them runs at a time. A kotlinx Mutex is not reentrant, so none
     * of these four may call another of them while holding it.
     */
    private val mutex = Mutex()
    /**
     * Monitor lock for the maps below. It is taken only around short sections that do not suspend,
     * because a synchronized block cannot contain a suspension point.
     */
    internal val lock = Any()
    /**
     * Workspace epoch. clearCaches increments it; long operations read it before their first
     * suspension and compare it again in verifyWorkspaceVersion, so any work that spans a clear is
     * rejected.
     */
    private val sequence = AtomicLong()
    /**
     * Open forms by form id, kept in insertion order so rememberForm can evict the oldest one.
     */
    private val pendingReviews = LinkedHashMap<String, NativeForm>()
    /**
     * Which tool opened a form, written by openTool. Trade order forms have no entry here; they
     * are recognised through orderContexts instead.
     */
    private val formKinds = LinkedHashMap<String, ActionKind>()
    /**
     * Mutable order-form state per form id. updateFormField and setNonceAddress write into its
     * values and rebuild the visible form from it.
     */
    private val orderContexts = LinkedHashMap<String, ConditionalContext>()
    /**
     * Pending review actions by review id. createRequest adds an entry and processReview removes
     * it, so each shown review can be confirmed once at most.
     */
    private val callbacks = LinkedHashMap<String, TextProvider>()
    /**
     * Recorded operations keyed by strings such as "transfer:<id>" or "nonce:<id>". syncWallets
     * turns the entries for the current subject into activity rows, and that key becomes the row
     * id refreshStatus later receives.
     */
    internal val listeners = LinkedHashMap<String, Labeled>()
    /**
     * Launch wallet bindings per launch draft id. They come from stored launch-plan records or
     * from a confirmed LaunchReview, and scheduleLaunches pairs each launch leg with the binding
     * for its chain.
     */
    private val bindingsById = LinkedHashMap<String, List<LaunchWalletBinding>>()

    // Runs the block and turns any failure other than cancellation into null.
    private suspend fun <T> invokeOrNull(block: suspend () -> T): T? =
        try {
            block()
        } catch (error: CancellationException) {
            // This clause must come first: CancellationException is itself an Exception, so the
            // general clause below would otherwise swallow coroutine cancellation.
            throw error
        } catch (_: Exception) {
            null
        }


    /**
     * The mutex is held across all loading, so no review or refresh runs against half-rebuilt
     * listeners. Both the epoch and the subject are captured before any suspension. If clearCaches
     * ran or the account changed meanwhile, the final check throws and no rows are returned.
     */
    suspend fun syncWallets(): List<ActivityUi> = mutex.withLock {
        val startedSequence = sequence.get()
        val subject = signer.getAccount().subject

        // Each stored record carries a kind, an id and a body object. Records without a body are
        // skipped, and kinds other than the three handled below pass through the when untouched.
        val storedRecords = config.loadAsync(subject)
        for (record in storedRecords) {
            val value = record.optJSONObject("body") ?: continue
            when (record.optString("kind")) {
                "financial-launch-plan" -> {
                    // A plan without a bindings array is skipped; otherwise the draft's binding
                    // list is replaced as a whole. Each binding's chain string must match an entry
                    // in SignalRequest.registry, or first throws NoSuchElementException, and this
                    // branch is not wrapped in runCatching.
                    val bindings = value.optJSONArray("bindings") ?: continue
                    synchronized(lock) {
                        bindingsById[record.getString("id")] = (0 until bindings.length()).map { index ->
                            val item = bindings.getJSONObject(index)
                            val registryChain = SignalRequest.registry.first { it.chain == item.getString("chain") }
                            LaunchWalletBinding(item.getString("walletId"), item.getString("address"), registryChain)
                        }
                    }
                }
                "financial-nonce" -> runCatching {
                    val review = value.getJSONObject("review")
                    // Only the owned nonce address is kept as a review line. The full review
                    // object is also kept, as its JSON text.
                    val prepared = PreparedNativeNonce(
                        subject,
                        value.getString("walletId"),
                        value.getString("walletAddress"),
                        review.getString("id"),
                        review.getLong("expires"),
                        listOf(NativeReviewLine("Owned nonce address", review.getJSONObject("nonceAccount").getString("address"))),
                        review.toString()
                    )
                    // A state in the body takes precedence over the one in the review; the order form a
                    // nonce registered this run was set up for stays linked to it.
                    val formId = (synchronized(lock) { listeners["nonce:${review.getString("id")}"] } as? Nonce2)?.formId
                    registerListener("nonce:${review.getString("id")}", Nonce2(prepared, formId, value.optString("state", review.optString("state"))))
                }
                "financial-monitor" -> runCatching {
                    // Monitored orders are re-registered with postMonitor false, so reloading them
                    // does not write the same record back to storage.
                    submitConditional(subject, ProgramClient.requestFromJson(value.getJSONObject("request")), value.getJSONObject("order"), false)
                }
            }
        }

        // Each loader runs through runSuspend. A failing loader therefore leaves the other
        // loaders, and the listeners already rebuilt above, in place.
        runSuspend { RegisterAccounts(this).invoke() }
        runSuspend { RegisterTransfers(this).invoke() }
        runSuspend { RefreshTransfers(this).invoke() }
        runSuspend { syncAssets(this) }
        runSuspend { filterOrders(this) }
        runSuspend { processPendingItems(this) }
        // A failed wallet fetch yields an empty array rather than aborting, and the order loaders
        // then run with no wallets.
        val wallets = invokeOrNull { fetchWallets(this) } ?: JSONArray()
        // Order placement is loaded for Solana and Ethereum only, while the liquidity loader runs
        // once for every chain in Chain2.registry.
        listOf(Chain.SOLANA, Chain.ETHEREUM).forEach { chain -> runSuspend { PlaceOrdersJob(this, chain, wallets, subject).invoke() } }
        Chain2.registry.forEach { activeChain -> runSuspend { LiquidityTransactionsLoader(this, activeChain, subject).invoke() } }

        // Checked before the listeners are read: if the workspace changed while the loaders ran,
        // the sync throws instead of returning rows.
        verifyWorkspaceVersion(subject, startedSequence)
        synchronized(lock) {
            // Only listeners whose text equals the current subject become rows, in the listeners
            // map's insertion order.
            listeners.mapNotNull { (id, value) -> if (value.text == subject) activityRow(id, value) else null }
        }
    }

    fun clearCaches() {
        // The sequence is bumped before the maps are emptied, so any in-flight operation holding
        // the old value fails its next verifyWorkspaceVersion. This method does not take the
        // mutex, so it can run while syncWallets, submitDraft, processReview or refreshStatus is
        // suspended.
        sequence.incrementAndGet()
        synchronized(lock) {
            pendingReviews.clear()
            formKinds.clear()
            orderContexts.clear()
            callbacks.clear()
            listeners.clear()
            bindingsById.clear()
        }
    }

    /**
     * Creates a one-shot review whose action waits in callbacks under a random id until
     * processReview removes it. canSubmit only marks the returned Review; the action is stored
     * either way.
     */
    fun createRequest(
        textProvider: TextProvider,
        title: String,
        lines: List<NativeReviewLine>,
        warning: String?,
        confirmLabel: String = "Confirm transaction",
        canSubmit: Boolean = true,
    ): Review = synchronized(lock) {
        val id = "financial-review-${UUID.randomUUID()}"
        callbacks[id] = textProvider
        val request = Review(
            id,
            title,
            lines.map { ReviewLine(it.label, it.value) },
            warning,
            confirmLabel,
            canSubmit,
        )
        request
    }

    fun registerListener(id: String, listener: Labeled) {
        synchronized(lock) {
            // Overwrites any earlier listener under the same key. Re-registering after a refresh
            // therefore swaps in the newer record while keeping the entry's position in the map.
            listeners[id] = listener
        }
    }

    // Runs the block; failures other than cancellation are ignored.
    suspend fun runSuspend(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    // Keeps at most 20 forms, dropping the oldest together with its kind and order context.
    fun rememberForm(form: NativeForm) {
        // Not synchronized itself; every caller already holds lock. Putting an existing id again
        // updates the form without moving it, so eviction follows the order in which forms were
        // first opened, not last edited. Example: with 20 forms stored, opening a 21st removes the
        // first-opened id from all three maps.
        pendingReviews[form.id] = form
        while (pendingReviews.size > 20) {
            val id = pendingReviews.keys.first()
            pendingReviews.remove(id)
            formKinds.remove(id)
            orderContexts.remove(id)
        }
    }

    /** The Trade page's conditional order form for the context, remembered under a fresh id. */
    fun openOrderForm(context: ConditionalContext): NativeForm = synchronized(lock) {
        val id = "order-${UUID.randomUUID()}"
        orderContexts[id] = context
        // Storing the context and the built form happen inside the same lock, so the two appear
        // together.
        buildReviewForm(id, context).also(::rememberForm)
    }

    fun scheduleCrossChecks(prep: PreparedNativeCrossOrder) {
        // Registers one listener per cross-chain leg under "cross:<order id>:<leg id>". Running
        // this again for a refreshed order replaces each leg's entry.
        prep.legs.filterIsInstance<NativeCrossLeg>().forEach { leg ->
            registerListener("cross:${prep.id}:${leg.id}", CrossLeg(prep, leg.id))
        }
    }

    fun scheduleLaunches(draft: NativeLaunchDraft) {
        // When nothing is stored for this draft, the bindings list is empty and every leg is
        // registered with a null binding.
        val bindings = synchronized(lock) { bindingsById[draft.id] }.orEmpty()
        draft.legs.filterIsInstance<LaunchLeg>().forEach { leg ->
            val binding = bindings.firstOrNull { it.chain == leg.chain }
            registerListener(
                "launch:${draft.id}:${leg.chain.chain}",
                LaunchOperation(draft.ownerSubject, draft, leg.chain, binding)
            )
        }
    }

    /**
     * Registers the order under its chain and order id. When postMonitor is set, it also persists
     * the request and order as a "financial-monitor" record, using the order's state as the record
     * state. syncWallets passes false; confirmation and refresh pass true.
     */
    suspend fun submitConditional(owner: String, request: NativeConditionalRequest, order: JSONObject, postMonitor: Boolean) {
        val id = order.getString("id")
        // The order is copied by parsing its JSON text, so later changes to the caller's object do
        // not reach the stored listener.
        registerListener("conditional:${request.chain.value}:$id", OrderOperation(owner, request, JSONObject(order.toString())))
        if (postMonitor) {
            val extract = order.optString("state")
            config.postJson(
                owner, "financial-monitor", id, extract, JSONObject()
                    .put("request", ProgramClient.requestToJson(request))
                    .put("order", order)
            )
        }
    }

    suspend fun submitNonce(nonce: PreparedNativeNonce, formId: String?, state: String) {
        // The listener is registered before anything is persisted, so it exists even if postJson
        // then fails. The body holds the fields syncWallets reads back for "financial-nonce"
        // records (walletId, walletAddress, review and state). formId is not persisted.
        registerListener("nonce:${nonce.id}", Nonce2(nonce, formId, state))
        config.postJson(
            nonce.ownerSubject, "financial-nonce", nonce.id, state, JSONObject()
                .put("walletId", nonce.walletId)
                .put("walletAddress", nonce.walletAddress)
                .put("review", nonce.getReviewJson())
                .put("state", state)
        )
    }

    /**
     * The branches are checked in order. A transfer that is not prepared, or that has expired,
     * gets a disabled review. A resume request gets an enabled one. Any other transfer can be
     * submitted only if no handoff record exists for it. Apart from choosing the branch, resume
     * only changes the title, warning and button text.
     */
    suspend fun confirmTransfer(transfer: PreparedNativeTransfer, resume: Boolean): Review {
        val transferState = Transfer(transfer, resume)
        val extract: String = if (resume) {
            "Resume verified NEAR signature"
        } else {
            "Review transfer"
        }
        val str: String = if (resume) {
            "Resume the existing verified signature. The wallet is not asked to sign again."
        } else {
            // A fresh transfer shows its own detail as the warning; resume shows a fixed note
            // instead.
            transfer.detail
        }
        val submitText: String = if (resume) {
            "Resume existing signature"
        } else {
            "Confirm transfer"
        }
        val summarySuccess = transfer.summary.filterIsInstance<NativeReviewLine>()
        return when {
            transfer.state != "prepared" -> createRequest(
                transferState,
                extract,
                summarySuccess,
                str,
                submitText,
                canSubmit = false
            )

            // Expiry is compared with the device clock in milliseconds, and a transfer whose
            // expiry equals the current time already counts as expired.
            transfer.expires <= System.currentTimeMillis() -> createRequest(
                transferState,
                extract,
                summarySuccess,
                str,
                submitText,
                canSubmit = false
            )

            // refreshStatus asks for resume only after a handoff was recorded and the signature
            // reported "signed". Checking the handoff flag here would therefore always block
            // resume.
            resume -> createRequest(transferState, extract, summarySuccess, str, submitText, canSubmit = true)
            else -> {
                // The kind "native-transfer" together with the transfer id selects the latest
                // stored record for this transfer.
                val wasHandoffAttempted = wasHandoffAttempted(
                    transfer.ownerSubject,
                    "native-transfer",
                    transfer.id
                )
                createRequest(
                    transferState,
                    extract,
                    summarySuccess,
                    str,
                    submitText,
                    canSubmit = !wasHandoffAttempted
                )
            }
        }
    }

    /**
     * Order forms are checked against the fields orderFormFields would show now; the value is then
     * written into the shared context and the form is rebuilt. Tool forms are handed to their
     * service according to the kind openTool recorded. Any refusal throws InvalidStateException
     * before rememberForm runs, so the stored form stays as it was.
     */
    fun updateFormField(form: NativeForm, fieldId: String, value: String): NativeForm = synchronized(lock) {
        val current = pendingReviews[form.id]
            ?: return@synchronized fail("Open a fresh financial form.")
        val orderContext = orderContexts[form.id]
        val updated = if (orderContext != null) {
            val form2 = orderFormFields(orderContext).firstOrNull { it.id == fieldId }
                ?: return@synchronized fail("Unsupported order field.")
            // Example: a value of 181 characters, or "yes" for a toggle, is refused, and a
            // disabled field cannot be changed at all.
            if (!form2.enabled || value.length > 180 || (form2.kind == FieldType.Toggle && !setOf("true", "false").contains(value))) {
                return@synchronized fail("Choose an available order setting.")
            }
            // A select accepts only one of its listed option values; minutes, for instance, must
            // be "30", "60", "360" or "1440".
            if (form2.kind == FieldType.Select && form2.options.filterIsInstance<FormOption>().none { it.value == value }) {
                return@synchronized fail("Choose an available order setting.")
            }
            @Suppress("UNCHECKED_CAST")
            (orderContext.values as LinkedHashMap<String, String>)[fieldId] = value
            // Every edit gets a new requestId, so a request built after the edit differs from one
            // built before it.
            orderContext.requestId = UUID.randomUUID().toString()
            buildReviewForm(form.id, orderContext)
        } else {
            // Tool forms go to the service that opened them, which returns the edited form.
            when (formKinds[form.id]) {
                ToolKind.Launch -> launchHandler.withFieldValue(current, fieldId, value)
                ToolKind.Deposit -> api2.updateField(current, fieldId, value)
                ToolKind.Cross -> clock.withTransferField(current, fieldId, value)
                else -> fail("Open a fresh financial form.")
            }
        }
        // Putting the form again keeps its original eviction position.
        rememberForm(updated)
        updated
    }

    /**
     * Returns null when the order form is gone and the rebuilt form otherwise. With nonceReady
     * false, buildReviewForm keeps the form's submit action disabled.
     */
    fun setNonceAddress(formId: String, nonceAddress: String, nonceReady: Boolean) = synchronized(lock) {
        val orderContext = orderContexts[formId] ?: return@synchronized null
        @Suppress("UNCHECKED_CAST")
        (orderContext.values as LinkedHashMap<String, String>)["nonceAddress"] = nonceAddress
        orderContext.nonceReady = nonceReady
        orderContext.requestId = UUID.randomUUID().toString()
        buildReviewForm(formId, orderContext).also(::rememberForm)
    }

    /**
     * Validates the order context field by field and builds the conditional request, throwing the
     * first failed check as a user-facing message. buildReviewForm calls it only to obtain that
     * message, and submitDraft calls it again to get the request it submits.
     */
    fun buildConditionalOrder(context: ConditionalContext): NativeConditionalRequest {
        // Market mode and networks other than Solana and Ethereum never produce a conditional
        // request.
        if (context.network !in setOf(Network2.Solana, Network2.Ethereum) || context.mode == TradeMode.Market) {
            return fail("Use supported Solana or Ethereum conditional trading.")
        }
        @Suppress("UNCHECKED_CAST")
        val values = context.values as LinkedHashMap<String, String>
        // The walletId value must name one of the context's wallets; an unknown or missing id
        // fails.
        val findWalletBinding = context.wallets[values["walletId"]] as WalletUi? ?: return fail("Choose an owned order wallet.")
        val e = requirePositiveField(values, "amount")
        val rwaId = context.rwaId
        // For an RWA asset the issuer toggle must be exactly "true". Without an asset this flag is
        // always false.
        val e2 = rwaId != null && values["issuer"] == "true"
        if (rwaId != null && !e2) {
            return fail("Accept the current issuer controls first.")
        }
        val conditionalKind = when (context.mode) {
            TradeMode.Limit -> ConditionalKind.LIMIT
            TradeMode.Bracket -> ConditionalKind.BRACKET
            TradeMode.Profit -> ConditionalKind.PROFIT
            else -> fail("Use the market trade form.")
        }
        // Only a limit order can buy. Bracket and profit orders are always sells, whatever the
        // side field holds.
        val e3 = if (conditionalKind == ConditionalKind.LIMIT && values["side"] == "buy") {
            Side.BUY
        } else {
            Side.SELL
        }
        // Amount caps, traced from these conditions: without an asset, a limit buy is capped at
        // 100, while a limit sell, a bracket or a profit cycle is capped at 0.01. With an asset, a
        // cap of 100 applies only to profit cycles and buys, and asset brackets or limit sells
        // have no cap here. A bracket of 0.02 without an asset fails; a limit buy of exactly 100
        // passes, since only amounts above the cap are refused.
        if (rwaId == null || conditionalKind == ConditionalKind.PROFIT || e3 == Side.BUY) {
            val format: String = if ((conditionalKind != ConditionalKind.PROFIT || rwaId != null) && (e3 != Side.SELL || rwaId != null)) {
                "100"
            } else {
                "0.01"
            }
            if (BigDecimal(e).compareTo(BigDecimal(format)) > 0) {
                return fail("The order input exceeds the supported native or USDC cap.")
            }
        }
        // Each price field is required only in its own mode and stays null otherwise: limitPrice
        // for LIMIT, takeProfit and stopLoss for BRACKET, minimumProfit for PROFIT.
        val requirePositiveField = if (conditionalKind == ConditionalKind.LIMIT) requirePositiveField(values, "limitPrice") else null
        val requirePositiveField2 = if (conditionalKind == ConditionalKind.BRACKET) requirePositiveField(values, "takeProfit") else null
        val requirePositiveField3 = if (conditionalKind == ConditionalKind.BRACKET) requirePositiveField(values, "stopLoss") else null
        // Take profit must be strictly greater than stop loss: 2 against 2 fails, 2.5 against 2
        // passes. The comparison uses BigDecimal, so "2.0" and "2" count as equal.
        if (requirePositiveField2 != null && requirePositiveField3 != null && BigDecimal(requirePositiveField2).compareTo(BigDecimal(requirePositiveField3)) <= 0) {
            return fail("Take profit must exceed stop loss.")
        }
        val requirePositiveField4 =
            if (conditionalKind == ConditionalKind.PROFIT) requirePositiveField(values, "minimumProfit") else null
        val selectedToken = context.selectedToken
        // Only Solana profit cycles carry an intermediate mint, which defaults to the chart's
        // selected token. It must match the 32 to 44 character base58 pattern.
        val intermediateMint =
            if (conditionalKind == ConditionalKind.PROFIT && context.network == Network2.Solana) {
                values["intermediateMint"] ?: selectedToken
            } else {
                null
            }
        if (intermediateMint != null && !ADDRESS_PATTERN.matches(intermediateMint)) {
            return fail("Choose the exact intermediate SPL mint.")
        }
        val chain = if (context.network == Network2.Solana) {
            Chain.SOLANA
        } else {
            Chain.ETHEREUM
        }
        // Without an RWA asset, the chart token must equal the single fixed token for its chain.
        // Solana profit cycles skip this check, and they send no selected token. The Ethereum
        // comparison ignores letter case.
        if (rwaId == null && (conditionalKind != ConditionalKind.PROFIT || chain != Chain.SOLANA) &&
            if (chain == Chain.SOLANA) {
                selectedToken != "So11111111111111111111111111111111111111112"
            } else {
                !"0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2".equals(selectedToken, ignoreCase = true)
            }
        ) {
            return fail("This chart token has no native conditional spot adapter.")
        }
        // minutes must parse as an integer from 5 to 1440 inclusive; a missing or non-numeric
        // value fails the same way as an out-of-range one.
        val minutes = values["minutes"]?.toIntOrNull()
        if (minutes == null || minutes !in 5..<1441) {
            return fail("Choose a supported duration.")
        }
        // A blank nonce address is sent as null, which submitDraft reads as a Solana reserved
        // order needing a new nonce.
        val str = values["nonceAddress"]?.takeIf { !it.isBlank() }
        val str2 = if (conditionalKind == ConditionalKind.PROFIT && chain == Chain.SOLANA) {
            null
        } else {
            selectedToken
        }
        return NativeConditionalRequest(
            chain,
            findWalletBinding.id,
            findWalletBinding.address,
            conditionalKind,
            e3,
            e,
            minutes,
            requirePositiveField,
            requirePositiveField2,
            requirePositiveField3,
            requirePositiveField4,
            intermediateMint,
            context.rwaId,
            e2,
            str,
            str2,
            context.requestId
        )
    }

    /**
     * Builds the visible order form. Validity comes from running buildConditionalOrder and keeping
     * its failure message as the form's error instead of letting it throw.
     */
    fun buildReviewForm(formId: String, context: ConditionalContext): NativeForm {
        val isConditionalSupported = context.network in setOf(
            Network2.Solana,
            Network2.Ethereum
        ) && context.mode != TradeMode.Market
        val execute: String? = if (isConditionalSupported) {
            try {
                buildConditionalOrder(context)
                null
            } catch (e: InvalidStateException) {
                e.message
            }
        } else {
            "Conditional trading is available for supported Solana and Ethereum markets."
        }
        // Submit is enabled only when the network and mode are supported, validation passed and
        // nonceReady is true. The message prefers the nonce wait, then the reserved-delivery note,
        // and otherwise the monitor note.
        return NativeForm(
            formId,
            "${context.network.label} ${context.mode.label} order",
            "Exact targets, owned wallet approval and recorded execution.",
            orderFormFields(context),
            emptyList<Any>(),
            // Reserved Solana delivery without a nonce account first asks for the nonce setup.
            if (context.values["delivery"] == "reserved" && context.network == Network2.Solana &&
                (context.values["nonceAddress"] as String?).isNullOrBlank()
            ) {
                "Review owned nonce setup"
            } else {
                "Review order"
            },
            isConditionalSupported && execute == null && context.nonceReady,
            if (!context.nonceReady) {
                "Wait for the nonce setup receipt, then check it in Activity before reserving this order."
            } else if (context.values["delivery"] == "reserved") {
                "Review exact future branches before signing. Scheduling expiry does not invalidate signed bytes."
            } else {
                "The monitor checks quotes; a fresh exact transaction and owner approval are required when the target is met."
            },
            execute
        )
    }


    // Takes a pending review under the mutex, runs the action for its kind and records the outcome.
    suspend fun processReview(reviewId: String): NativeFinancialResult = mutex.withLock {
        // The epoch is read before the callback is taken, so a clear from here on makes both
        // version checks below fail.
        val version = sequence.get()
        // Removing the callback consumes the review before any work runs. A second confirm of the
        // same id, or one after clearCaches, fails here even if the first attempt later throws.
        val review = synchronized(lock) { callbacks.remove(reviewId) }
            ?: fail("This review was consumed or expired. Check Activity before another send.")
        verifyWorkspaceVersion(review.text, version)
        // A "confirm-pending" record is written under the review id before the action and a
        // "recorded" one after it. If the action throws, only the pending record remains.
        config.postJson(
            review.text, "financial-confirm", reviewId, "confirm-pending",
            JSONObject().put("reviewKind", review::class.java.simpleName),
        )
        // Most kinds pass their value to a service and register the returned record under its key,
        // so refreshStatus and the activity rows can find it.
        val result = when (review) {
            is ReservedReview -> {
                val record = launchService.handoffReservedOrder(review.value, true)
                registerListener(reservedKey(record), ReservedItem(record))
                NativeFinancialResult(
                    "Reserved order recorded: ${record.state}. Monitor its nonce and final receipt in Activity.",
                )
            }
            is LaunchReview -> {
                // Launch confirmation creates the draft and stores its bindings both in memory and
                // as a "financial-launch-plan" record, so a later sync can restore them. Only the
                // first bound network is then prepared; the remaining networks are offered one at
                // a time after each handoff.
                val draft = launchHandler.launch(review.input)
                synchronized(lock) { bindingsById[draft.id] = review.bindings.filterIsInstance<LaunchWalletBinding>() }
                config.postJson(
                    review.text,
                    "financial-launch-plan",
                    draft.id,
                    "draft-created",
                    JSONObject().put(
                        "bindings",
                        JSONArray(
                            review.bindings.filterIsInstance<LaunchWalletBinding>().map {
                                JSONObject().put("chain", it.chain.chain).put("walletId", it.walletId).put("address", it.address)
                            },
                        ),
                    ),
                )
                scheduleLaunches(draft)
                // This fails when no network was selected, but only after the draft and its plan
                // record already exist.
                val binding = review.bindings.filterIsInstance<LaunchWalletBinding>().firstOrNull() ?: fail("The launch has no selected network.")
                val prepared = launchHandler.prepareLaunch(draft.id, binding)
                NativeFinancialResult(
                    "Draft created. Review the ${binding.chain.network.displayName} transaction separately.",
                    reviewLaunch(prepared),
                )
            }
            is LaunchNextReview -> {
                val prepared = launchHandler.prepareLaunch(review.draftId, review.binding)
                NativeFinancialResult("Review the separate ${review.binding.chain.network.displayName} launch transaction.", reviewLaunch(prepared))
            }
            is LaunchHandoffReview -> {
                // After the handoff, the next binding offered is the first whose chain still has a
                // leg in "draft". If none is left, no follow-up review is returned.
                val draft = launchHandler.runLaunch(review.value, true)
                scheduleLaunches(draft)
                val binding = synchronized(lock) { bindingsById[draft.id] }
                    .orEmpty()
                    .firstOrNull { candidate ->
                        draft.legs.filterIsInstance<LaunchLeg>().any { it.chain == candidate.chain && it.state == "draft" }
                    }
                NativeFinancialResult(
                    "${review.value.binding.chain.network.displayName} launch submitted. Check its receipt in Activity.",
                    binding?.let {
                        createRequest(
                            LaunchNextReview(review.text, draft.id, it),
                            "Next launch network",
                            listOf(
                                NativeReviewLine("Network", it.chain.network.displayName),
                                NativeReviewLine("Owned launch wallet", it.address),
                            ),
                            "This prepares a separate review. The preceding transaction remains tracked in Activity.",
                            "Prepare ${it.chain.network.displayName} review",
                        )
                    },
                )
            }
            is TransferReview -> {
                // Resume continues with the existing signature instead of starting a new handoff.
                val record = if (review.resume) clock.resumeTransfer(review.value, true) else clock.runTransfer(review.value, true)
                registerListener(transferKey(record), TransferItem(record))
                NativeFinancialResult("Transfer recorded: ${record.state}.")
            }
            is CrossReview -> {
                // A prefunded cycle runs both legs at once; any other kind deposits only the
                // reviewed leg and fails when no leg id was kept.
                val order = when (review.value.kind) {
                    "prefunded-cycle" -> clock.runCycle(review.value, true)
                    else -> clock.submitDeposit(review.value, review.legId ?: fail("Choose the reviewed deposit leg."), true)
                }
                scheduleCrossChecks(order)
                NativeFinancialResult("Cross-chain deposit recorded. Check its settlement in Activity.")
            }
            is TradeReview -> {
                val record = conditionalTradeHandler.handoff(review.value, true)
                registerListener(conditionalTradeKey(record), TradeItem(record))
                NativeFinancialResult("Conditional trade recorded: ${record.state}.")
            }
            is LiquidityReview -> {
                val record = if (review.resume) api2.resumeNear(review.value, true) else api2.runLiquidityHandoff(review.value, true)
                registerListener(liquidityKey(record), ValueWrapper(record))
                NativeFinancialResult("Liquidity transaction recorded: ${record.state}.")
            }
            is ConditionalReview -> {
                // The scheduled order is registered and also persisted, since postMonitor is true.
                val order = launchService.scheduleOrder(review.request).getJSONObject("order")
                submitConditional(review.text, review.request, order, true)
                NativeFinancialResult("Monitored target created. Review a triggered transaction from Activity.")
            }
            is NonceReviewRequest -> {
                val nonce = review.value
                // The nonce counts as ready only in the states "confirmed" or "finalized"; any
                // other state, including an empty one, keeps the order form blocked.
                val state = launchService.submitNonce(nonce, true).optString("state")
                submitNonce(nonce, review.formId, state)
                val address = review.value.getReviewJson().getJSONObject("nonceAccount").getString("address")
                NativeFinancialResult(
                    "Nonce setup recorded. Check its receipt before preparing the reserved order.",
                    null,
                    setNonceAddress(review.formId, address, state in setOf("confirmed", "finalized")),
                    0,
                )
            }
        }
        // Checked again after the action. If the account switched meanwhile, no result is returned
        // and no "recorded" record is written, even though the service call already ran.
        verifyWorkspaceVersion(review.text, version)
        config.postJson(review.text, "financial-confirm", reviewId, "recorded", JSONObject().put("reviewKind", review::class.java.simpleName))
        result
    }


    /**
     * A prefunded cycle reviews all its legs at once; any other order reviews its first leg still
     * in "prepared". Submit is off once reviewUntil has passed, or when a handoff record exists
     * for the order.
     */
    suspend fun buildReview(order: PreparedNativeCrossOrder): Review {
        val prefunded = order.kind == "prefunded-cycle"
        val leg = if (prefunded) null else order.legs.filterIsInstance<NativeCrossLeg>().firstOrNull { it.state == "prepared" }

        // fail returns Nothing, so from here on leg is non-null for any order that is not a
        // prefunded cycle.
        if (!prefunded && leg == null) {
            fail("No deposit leg is ready for a fresh review.")
        }

        // The review action keeps the order together with the leg id, which is null for a
        // prefunded cycle.
        val texts = CrossLeg2(order, leg?.id)

        val title = if (prefunded) {
            "Review both prefunded cycle deposits"
        } else {
            "Review cross-chain deposit"
        }

        // A prefunded cycle shows the summaries of all its legs together.
        val items =
            if (leg == null) {
                order.legs.filterIsInstance<NativeCrossLeg>().flatMap { summaryLeg ->
                    summaryLeg.summary.filterIsInstance<NativeReviewLine>()
                }
            } else {
                leg.summary.filterIsInstance<NativeReviewLine>()
            }

        val body =
            "Deposits and settlement are tracked independently. A displayed route does not guarantee future profit."

        // An expired review is still returned, with submit disabled, so its summary stays visible.
        if (order.reviewUntil <= System.currentTimeMillis()) {
            return createRequest(
                texts,
                title = title,
                lines = items,
                warning = body,
                canSubmit = false,
            )
        }

        val handoffAttempted =
            wasHandoffAttempted(
                ownerSubject = order.ownerSubject,
                kind = "native-crosschain",
                id = order.id,
            )

        return createRequest(
            texts,
            title = title,
            lines = items,
            warning = body,
            canSubmit = !handoffAttempted,
        )
    }

    /**
     * Throws unless both the epoch and the signed-in subject match what the caller captured. The
     * epoch is compared first, without suspending; the subject needs a fresh account lookup.
     */
    suspend fun verifyWorkspaceVersion(
        expectedSubject: String,
        expectedVersion: Long,
    ) {
        if (sequence.get() != expectedVersion) {
            fail("The account or workspace changed. Refresh Activity in the original account.")
        }

        val response =
            signer.getAccount()

        if (response.subject != expectedSubject) {
            fail("The account or workspace changed. Refresh Activity in the original account.")
        }
    }

    /**
     * Reads every stored record for the owner and takes the latest one with this kind and id. The
     * result is true only when that record's body has handoffAttempted set to true; a missing
     * record, body or flag gives false.
     */
    suspend fun wasHandoffAttempted(
        ownerSubject: String,
        kind: String,
        id: String,
    ): Boolean {
        return config
            .loadAsync(
                ownerSubject,
            )
            .lastOrNull {
                it.optString("kind") == kind &&
                    it.optString("id") == id
            }
            ?.optJSONObject("body")
            ?.optBoolean("handoffAttempted", false) ==
            true
    }

    /**
     * Launch handoffs are looked up by the encoded chain binding and the draft id, so each network
     * of one draft has its own handoff record.
     */
    suspend fun reviewLaunch(launch: PreparedNativeLaunch): Review {
        val text = LaunchHandoffReview(launch)
        val chain = launch.binding.chain
        val title = "Review ${chain.network.label} launch"
        val legs = launch.summary.filterIsInstance<NativeReviewLine>()
        val note = "This confirms only this network's token creation and developer buy."
        // Only a prepared, unexpired launch whose leg was never handed off can still be confirmed.
        val canConfirm = launch.state == "prepared" &&
            launch.expires > System.currentTimeMillis() &&
            !wasHandoffAttempted(launch.ownerSubject, launchHandler.encodeBinding(chain), launch.draftId)
        return createRequest(text, title, legs, note, canSubmit = canConfirm)
    }

    suspend fun openTool(tool: ToolKind, network: Network, wallets: List<String>): NativeForm {
        val version = sequence.get()
        val subject = signer.getAccount().subject
        // The branch is chosen by the enum's position (2, 3 or 4), and any other position fails.
        // Reordering ToolKind changes which tool each branch opens.
        val form = when (tool.ordinal) {
            2 -> {
                launchHandler.refresh()
                // The wallet list is copied into the launch service before its form is opened.
                launchHandler.wallets = wallets.toList()
                launchHandler.openForm(emptyList(), network)
            }
            3 -> {
                // For NEAR, the liquidity service is prepared before its form is opened.
                if (network == Network.Near) {
                    api2.prepareNear()
                }
                api2.openForm(network, wallets)
            }
            4 -> clock.openForm(network, wallets)
            else -> fail("Choose launch, liquidity or transfers.")
        }
        // A form built across an account switch is dropped before it is remembered.
        verifyWorkspaceVersion(subject, version)
        synchronized(lock) {
            // The ToolKind stored here is what updateFormField and submitDraft later match by
            // constant.
            formKinds[form.id] = tool
            rememberForm(form)
        }
        return form
    }

    // Turns a submitted financial form into its review: a launch, a liquidity transaction, a transfer or an order.
    suspend fun submitDraft(
        draft: NativeForm,
    ): Review = mutex.withLock {
        // The epoch is read before any suspending call, so a wallet switch during preparation
        // makes verifyWorkspaceVersion at the end reject the review.
        val expectedWalletEpoch = sequence.get()
        val walletId = signer.getAccount().subject
        val form = synchronized(lock) {
            // Only a form still held in pendingReviews can be submitted. The draft argument
            // supplies just its id; the stored copy is what gets reviewed.
            pendingReviews[draft.id] ?: fail("Open a fresh financial form.")
        }
        if (!form.canSubmit) {
            // The form's error wins over its message; the fixed text is used only when both are
            // null.
            fail(form.error ?: form.message ?: "Complete and verify the form first.")
        }
        // An order context marks a Trade order form; otherwise the recorded tool kind picks the
        // branch.
        val targetForm = synchronized(lock) { orderContexts[draft.id] }
        val review = if (targetForm == null) {
            val kind = synchronized(lock) { formKinds[draft.id] }
            when (kind) {
                ToolKind.Launch -> {
                    // The launch review only carries the subject, metadata and networks; nothing
                    // is created until processReview runs the LaunchReview.
                    val metadata = launchHandler.metadataFor(form)
                    val networks = launchHandler.networksFor(form)
                    createRequest(
                        LaunchReview(walletId, metadata, ArrayList(networks)),
                        "Review token launch metadata",
                        tokenDetails(metadata, networks),
                        "The draft publishes this metadata. Each selected network requires a separate fee review and wallet confirmation.",
                        "Create launch draft",
                    )
                }

                ToolKind.Deposit -> {
                    // The liquidity transaction is prepared and registered as a listener now, so
                    // it shows in Activity even if its review is never confirmed.
                    val request = api2.buildRequest(form)
                    val liquidity = api2.prepare(request)
                    registerListener(liquidityKey(liquidity), LiquidityItem(liquidity))
                    // The NEAR notice replaces liquidity.detail only when signing is unsupported;
                    // otherwise liquidity.detail is shown.
                    val note = (
                        if (liquidity.request.chain == LiquidityChain.NEAR && !liquidity.nativeNearEnabled) {
                            "NEAR liquidity signing is not yet available in this Android version. Position checks and transaction history remain available."
                        } else {
                            null
                        }
                        ) ?: liquidity.detail
                    // The action stays blocked once this liquidity transaction was handed to the wallet.
                    val actionBlocked = wasHandoffAttempted(
                        liquidity.ownerSubject,
                        IntentBuilder.liquidityKey(liquidity.request.chain),
                        liquidity.id,
                    )
                    createRequest(
                        LiquidityReview(liquidity, false),
                        "Review liquidity transaction",
                        liquidity.summary.filterIsInstance<NativeReviewLine>(),
                        note,
                        canSubmit = liquidity.state == "prepared" && liquidity.expires > System.currentTimeMillis() && !actionBlocked,
                    )
                }

                // clock.prepare returns either a cross-chain order or a plain transfer; each is
                // registered before its review is built.
                ToolKind.Cross -> when (val route = clock.prepare(form)) {
                    is PreparedNativeCrossOrder -> {
                        scheduleCrossChecks(route)
                        buildReview(route)
                    }

                    is PreparedNativeTransfer -> {
                        registerListener(transferKey(route), TransferItem(route))
                        confirmTransfer(route, false)
                    }

                    else -> fail("Open a supported financial form.")
                }

                else -> fail("Open a supported financial form.")
            }
        } else {
            val target = buildConditionalOrder(targetForm)
            // Only the exact value "reserved" reserves signed transactions; a missing or other value
            // creates a monitored target.
            if (targetForm.values["delivery"] == "reserved") {
                // A reserved Solana order first needs an owned nonce account.
                if (target.chain == Chain.SOLANA && target.nonceAddress.isNullOrBlank()) {
                    // The nonce is prepared and recorded in state "prepared", linked to this form
                    // id so that its confirmation can update the form.
                    val nonce = launchService.prepareNonce(target.walletId, target.walletAddress, "create")
                    submitNonce(nonce, draft.id, "prepared")
                    createRequest(
                        NonceReviewRequest(nonce, draft.id),
                        "Create owned Solana nonce",
                        nonce.summary.filterIsInstance<NativeReviewLine>(),
                        "Nonce rent is recoverable capital. Wait for a confirmed setup receipt before reserving an order.",
                    )
                } else {
                    // With a nonce address given, or on Ethereum, the exact reserved transactions
                    // are prepared and registered before the review.
                    val order = launchService.prepareReserved(target)
                    registerListener(reservedKey(order), ScheduleActivity(order))
                    createRequest(
                        ReservedReview(order),
                        "Review reserved ${target.kind.value} order",
                        order.summary.filterIsInstance<NativeReviewLine>(),
                        "These exact signed transactions may execute after the app closes. Stopping scheduling does not invalidate signed bytes.",
                    )
                }
            } else {
                // Monitor delivery prepares nothing yet; the request is scheduled only when
                // processReview runs the ConditionalReview.
                createRequest(
                    ConditionalReview(walletId, target),
                    "Review ${target.kind.value} target",
                    orderDetails(target),
                    "Create a monitored target. A triggered trade needs a fresh exact transaction review and your wallet approval.",
                    "Create monitored order",
                )
            }
        }
        verifyWorkspaceVersion(walletId, expectedWalletEpoch)
        // Discard the review if the form was replaced while it was being prepared.
        val unchanged = synchronized(lock) { pendingReviews[draft.id] == form }
        // The stored form is compared with the one read at the start, so a field edit that changed
        // it while this method was suspended lands here. Removing the callback keeps the stale
        // review from being confirmed, while the prepared records stay registered.
        if (!unchanged) {
            synchronized(lock) {
                callbacks.remove(review.id)
            }
            fail("The financial draft changed. Its prepared record remains in Activity; request a fresh review.")
        }
        review
    }

    /**
     * Looks up a recorded operation by its listener key, asks its service for the current state
     * and re-registers the result. Where a signature resume or a fresh transaction is possible, it
     * also returns a review. Both version checks use the subject the operation was recorded for.
     */
    suspend fun refreshStatus(
        id: String
    ): NativeFinancialResult {
        return mutex.withLock {
            val seq = sequence.get()
            val item =
                synchronized(lock) {
                    listeners[id]
                } ?: fail("Refresh Activity to load this recorded operation.")
            verifyWorkspaceVersion(
                item.text,
                seq
            )

            val result = when (item) {
                is LiquidityItem -> {
                    // Native NEAR signing is read again before refreshLiquidity, for NEAR pools only.
                    if (
                        item.session.request.chain == LiquidityChain.NEAR
                    ) {
                        api2.prepareNear()
                    }
                    // The refreshed position replaces the earlier listener under its key.
                    val position = api2.refreshLiquidity(item.session)
                    registerListener(
                        liquidityKey(
                            position
                        ),
                        LiquidityItem(
                            position
                        )
                    )
                    // A NEAR resume is offered only for a prepared position with native signing
                    // enabled and a recorded handoff. A failing status job gives null, which
                    // counts as not signed.
                    val authorization =
                        if (
                            position.request.chain == LiquidityChain.NEAR &&
                            position.state == "prepared" &&
                            position.nativeNearEnabled &&
                            wasHandoffAttempted(
                                position.ownerSubject,
                                "liquidity-near",
                                position.id
                            )
                        ) {
                            invokeOrNull { NearStatusJob(this, position).run() }
                        } else {
                            null
                        }
                    val review =
                        if (
                            authorization?.optString("authorizationState") == "signed"
                        ) {
                            createRequest(
                                LiquidityReview(position, true),
                                "Resume verified NEAR LP signature",
                                position.summary.filterIsInstance<NativeReviewLine>(),
                                "Resume the existing verified signature without another wallet or raw-sign request.",
                                "Resume existing signature"
                            )
                        } else {
                            null
                        }
                    NativeFinancialResult(
                        "Liquidity status: ${position.state}.",
                        review
                    )
                }
                is TransferItem -> {
                    val transfer = clock.refreshTransfer(item.value)
                    registerListener(
                        transferKey(
                            transfer
                        ),
                        TransferItem(
                            transfer
                        )
                    )
                    // Same test as for liquidity, but for NEAR transfers; a failing status job
                    // counts as not signed.
                    val signed =
                        if (
                            transfer.request.request.chain == Asset.NEAR &&
                            transfer.state == "prepared" &&
                            wasHandoffAttempted(
                                transfer.ownerSubject,
                                "native-transfer",
                                transfer.id
                            )
                        ) {
                            invokeOrNull { NearAccountStatusJob(this, transfer).run() }
                                ?.optString("authorizationState") == "signed"
                        } else {
                            false
                        }
                    // In order of choice: a signed handoff gives a resume review; otherwise a
                    // prepared, unexpired transfer that was never handed off gives a fresh review;
                    // otherwise there is no review.
                    val review =
                        if (signed) {
                            confirmTransfer(transfer, true)
                        } else if (
                            transfer.state == "prepared" &&
                            transfer.expires > System.currentTimeMillis() &&
                            !wasHandoffAttempted(
                                transfer.ownerSubject,
                                "native-transfer",
                                transfer.id
                            )
                        ) {
                            confirmTransfer(transfer, false)
                        } else {
                            null
                        }
                    NativeFinancialResult(
                        "Transfer status: ${transfer.state}.",
                        review
                    )
                }
                is CrossLeg -> {
                    // Refreshing a leg returns the whole order, and the listener of every leg is
                    // re-registered from it.
                    val leg = clock.refreshLeg(item.value, item.legId)
                    scheduleCrossChecks(leg)
                    NativeFinancialResult(
                        "Cross-chain status: " +
                            "${
                                leg.state
                            }. Settlement and deposits " +
                            "remain tracked separately."
                    )
                }
                is LaunchRequest -> {
                    // The launch is reloaded and all its leg listeners are replaced. A review is
                    // offered only for a leg in "draft" or "prepared" that has a stored binding
                    // and no recorded handoff for its chain.
                    val launch = launchHandler.loadLaunch(item.draft.id)
                    scheduleLaunches(launch)
                    val leg = launch.legs.filterIsInstance<LaunchLeg>().firstOrNull { it.chain == item.chain }
                    val review =
                        if (
                            leg?.state in listOf("draft", "prepared") &&
                            item.binding != null &&
                            !wasHandoffAttempted(
                                item.text,
                                launchHandler.encodeBinding(item.chain),
                                launch.id
                            )
                        ) {
                            reviewLaunch(
                                launchHandler.prepareLaunch(launch.id, item.binding)
                            )
                        } else {
                            null
                        }
                    NativeFinancialResult(
                        "${item.chain.title} launch status: " +
                            "${if (leg != null) leg.state else "unknown"}.",
                        review
                    )
                }
                is MonitoringRecord -> {
                    // The order's current status is fetched and persisted again with postMonitor
                    // true.
                    val order =
                        launchService.conditionalOrderStatus(
                            item.text,
                            item.request.chain,
                            item.order.getString("id")
                        ).getJSONObject("order")
                    submitConditional(item.text, item.request, order, true)
                    // childId links the monitored order to a trade prepared for it earlier;
                    // optString gives an empty string when it is absent.
                    val childId = order.optString("childId")
                    val trade =
                        conditionalTradeHandler.reviews().firstOrNull {
                            it.id == childId &&
                                it.request.chain == item.request.chain
                        }
                    // A trade that was already handed to the wallet is only reconciled, never
                    // prepared again, so the wallet is not asked to sign twice.
                    if (
                        trade != null &&
                        wasHandoffAttempted(
                            trade.ownerSubject,
                            "trade-" + trade.request.chain.value,
                            trade.id
                        )
                    ) {
                        val refreshed = conditionalTradeHandler.reconcile(trade)
                        registerListener(
                            conditionalTradeKey(
                                refreshed
                            ),
                            TradeItem(
                                refreshed
                            )
                        )
                        NativeFinancialResult(
                            "The existing conditional trade remains recorded: " +
                                "${
                                    refreshed.state
                                }. Its wallet handoff was not repeated."
                        )
                    } else if (
                        !listOf("monitoring", "triggered", "preparing", "prepared")
                            .contains(order.optString("state"))
                    ) {
                        NativeFinancialResult(
                            "Monitored order status: " +
                                "${
                                    order.optString("state")
                                }."
                        )
                    } else {
                        // A preparation failure is not passed to the caller as an error; the
                        // result explains that the target is not ready yet.
                        val prepared =
                            try {
                                launchService.prepareConditionalTrade(
                                    item.text,
                                    item.request,
                                    order.getString("id")
                                )
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // The order stays recorded; report after checking the version once more.
                                verifyWorkspaceVersion(
                                    item.text,
                                    seq
                                )
                                return@withLock NativeFinancialResult(
                                    "The target is not ready for a fresh trade review. " +
                                        "The order remains recorded; no transaction was signed."
                                )
                            }
                        registerListener(
                            conditionalTradeKey(
                                prepared
                            ),
                            TradeItem(
                                prepared
                            )
                        )
                        val review =
                            createRequest(
                                TradeReview(prepared),
                                "Review triggered trade",
                                prepared.summary.filterIsInstance<NativeReviewLine>(),
                                prepared.detail
                            )
                        NativeFinancialResult(
                            "Fresh conditional transaction prepared. Review its exact amounts and fees.",
                            review
                        )
                    }
                }
                is ReservedItem -> {
                    // A reserved order is only refreshed and reported; no review is offered from
                    // here.
                    val order = launchService.refreshReservedOrder(item.value)
                    registerListener(
                        reservedKey(
                            order
                        ),
                        ReservedItem(
                            order
                        )
                    )
                    NativeFinancialResult(
                        "Reserved order status: " +
                            "${
                                order.state
                            }. Stopping scheduling does " +
                            "not invalidate signed bytes."
                    )
                }
                is Nonce2 -> {
                    // The reconciled state is persisted through submitNonce. When the nonce
                    // belongs to an order form, that form's address and readiness are updated too;
                    // setNonceAddress gives null once the form has been evicted.
                    val nonce =
                        launchService.reconcileNonce(
                            item.value
                        )
                    submitNonce(
                        item.value,
                        item.formId,
                        nonce.optString("state")
                    )
                    val update =
                        item.formId?.let { formId -> setNonceAddress(
                            formId,
                            item.value.getReviewJson()
                                .getJSONObject("nonceAccount")
                                .getString("address"),
                            listOf("confirmed", "finalized")
                                .contains(nonce.optString("state"))
                        ) }
                    NativeFinancialResult(
                        "Owned nonce status: ${nonce.optString("state")}.",
                        null,
                        update,
                        0
                    )
                }
                is TradeItem -> {
                    // The reconciled trade replaces its listener; no new review is offered.
                    val trade = conditionalTradeHandler.reconcile(item.value)
                    registerListener(
                        conditionalTradeKey(
                            trade
                        ),
                        TradeItem(
                            trade
                        )
                    )
                    NativeFinancialResult(
                        "Conditional trade status: " +
                            "${
                                trade.state
                            }."
                    )
                }
                is Recorded -> {
                    // A recorded row is polled by posting a status action to the row's own path.
                    // The Solana account path also needs the wallet id.
                    val body =
                        JSONObject()
                            .put("action", "status")
                            .put("id", item.row.getString("id"))
                    if (
                        item.path == "/api/account/solana"
                    ) {
                        body.put(
                            "walletId",
                            item.row.getString("walletId")
                        )
                    }
                    var row: JSONObject =
                        api.post(
                            item.path,
                            body
                        )
                    // When a wrapper key is set, the row is read from that nested object, and the
                    // whole response is used if the key is absent.
                    item.wrapper?.let { path ->
                        row =
                            row.optJSONObject(
                                path
                            ) ?: row
                    }
                    // The response must echo the same id; otherwise nothing is registered and the
                    // refresh fails.
                    if (
                        row.optString(
                            "id"
                        ) !=
                        item.row.optString(
                            "id"
                        )
                    ) {
                        fail("The server returned a different recorded operation.")
                    }
                    // Registered under the key the caller passed, replacing the old row.
                    registerListener(
                        id,
                        Recorded.withRow(item, row)
                    )
                    NativeFinancialResult("Recorded transaction status: " + "${row.optString("state")}.")
                }
            }
            verifyWorkspaceVersion(
                item.text,
                seq
            )
            result
        }
    }


    companion object {
        /**
         * Plain decimals only: "0", "12" and "0.5" match, while "01", ".5", "1e3" and "-1" do not.
         */
        private val NUMBER_PATTERN = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
        private val ADDRESS_PATTERN = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")

        /**
         * Listener keys join a kind prefix, the chain value and the record id, so registering the
         * same record again replaces its entry. Transfer keys carry no chain.
         */
        internal fun reservedKey(transaction: PreparedNativeSchedule): String =
            "reserved:${transaction.request.chain.value}:${transaction.id}"

        internal fun conditionalTradeKey(transaction: PreparedNativeTrade): String =
            "conditional-trade:${transaction.request.chain.value}:${transaction.id}"

        internal fun transferKey(transaction: PreparedNativeTransfer): String =
            "transfer:${transaction.id}"

        /**
         * Maps a stored chain id to a Network. Any other value fails, which makes the whole
         * activityRow call fail.
         */
        internal fun recordedNetwork(value: String): Network =
            when (value) {
                "ethereum" -> Network.Ethereum
                "solana" -> Network.Solana
                "near" -> Network.Near
                "robinhood" -> Network.Robinhood
                else -> fail("Unsupported recorded network.")
            }

        // Builds the activity row for a recorded action, with an explorer link when a hash is known.
        internal fun activityRow(id: String, activity: RecordedActivity): ActivityRow {
            val title: String
            val network: Network
            val state: String
            val detail: String?
            val hash: String?
            when (activity) {
                is LiquidityActivity -> {
                    val liquidity = activity.session
                    network = recordedNetwork(liquidity.request.chain.id)
                    state = liquidity.state
                    detail = liquidity.detail
                    hash = transactionHash(liquidity.getReviewJson())
                    title = "Liquidity transaction"
                }
                is TransferActivity -> {
                    val transfer = activity.value
                    title = "Transfer " + transfer.request.request.chain.symbol
                    network = recordedNetwork(transfer.request.request.chain.id)
                    state = transfer.state
                    detail = transfer.detail
                    // Transfers keep their review as JSON text, which is parsed again here only to
                    // find the hash.
                    hash = transactionHash(JSONObject(transfer.serializedReview))
                }
                is CrossChainActivity -> {
                    // first throws if the listener's leg id is missing from the order.
                    val leg = activity.value.legs.filterIsInstance<NativeCrossLeg>().first { it.id == activity.legId }
                    val source = leg.from
                    title = "${source.id} to ${leg.to.id}"
                    network = recordedNetwork(source.id)
                    state = leg.state
                    detail = leg.detail
                    hash = leg.hash
                }
                is LaunchActivity -> {
                    val plan = activity.draft
                    val target = plan.legs.filterIsInstance<LaunchLeg>().first { it.chain == activity.chain }
                    title = "Launch " + plan.input.symbol
                    network = activity.chain.network
                    state = target.state
                    detail = target.detail
                    hash = target.hash
                }
                is TargetActivity -> {
                    val request = activity.request
                    title = request.kind.value + " target"
                    network = recordedNetwork(request.chain.value)
                    val status = activity.order
                    state = status.optString("state")
                    detail = status.optString("detail")
                    hash = transactionHash(status)
                }
                is ReservedActivity -> {
                    val schedule = activity.value
                    title = "Reserved " + schedule.request.kind.value
                    network = recordedNetwork(schedule.request.chain.value)
                    state = schedule.state
                    detail = JSONObject(schedule.serializedOrder).optString("detail")
                    val receipt = JSONObject(schedule.serializedOrder)
                    // The hash is the entry of the hashes array at index selected, which defaults
                    // to 0. A missing array gives null, and an index past the end gives an empty
                    // string, which is then dropped as blank.
                    hash = receipt.optJSONArray("hashes")?.optString(receipt.optInt("selected", 0))
                }
                is NonceActivity -> {
                    // Nonce rows never carry a hash, so they never get an explorer link.
                    network = Network.Solana
                    state = activity.state
                    title = "Owned Solana nonce"
                    detail = "Nonce setup and invalidation receipts remain recorded."
                    hash = null
                }
                is TriggeredTradeActivity -> {
                    val trade = activity.value
                    network = recordedNetwork(trade.request.chain.value)
                    state = trade.state
                    detail = trade.detail
                    hash = transactionHash(trade.parseReview())
                    title = "Triggered conditional trade"
                }
                is ExternalActivity -> {
                    title = activity.title
                    network = activity.chain
                    val status = activity.row
                    state = status.optString("state")
                    detail = status.optString("detail")
                    hash = transactionHash(status)
                }
            }
            // A blank hash counts as none. The link is a fixed explorer base for the row's network
            // followed by the hash, and because the when covers every Network, each row that has a
            // hash gets a link.
            val shownHash = hash?.takeUnless { it.isBlank() }
            val explorerUrl = shownHash?.let { value ->
                val base = when (network) {
                    Network.Solana -> "https://solscan.io/tx/"
                    Network.Ethereum -> "https://etherscan.io/tx/"
                    Network.Robinhood -> "https://robinhoodchain.blockscout.com/tx/"
                    Network.Near -> "https://nearblocks.io/txns/"
                }
                base + value
            }
            return ActivityRow(id, title, network, state, detail, null, shownHash, true, explorerUrl)
        }

        // Builds the editable fields of an order form for its network, type and asset.
        private fun orderFormFields(form: OrderForm): List<FormField> {
            @Suppress("UNCHECKED_CAST")
            val values = form.values as LinkedHashMap<String, String>
            // Wallet options show the wallet name, then the first 8 characters of its address
            // followed by an ellipsis.
            val walletOptions = form.wallets.values.filterIsInstance<WalletUi>().map { wallet ->
                wallet.id to "${wallet.name} \u00b7 ${wallet.address.take(8)}\u2026"
            }
            val fields = mutableListOf(selectField(values, "walletId", "Order wallet", walletOptions))
            val network = form.network
            // Networks other than Solana and Ethereum get only the wallet selector.
            if (network in setOf(Network.Solana, Network.Ethereum)) {
                val type = form.mode
                if (type == TradeMode.Limit) {
                    fields.add(selectField(values, "side", "Side", listOf("buy" to "Buy", "sell" to "Sell")))
                }
                val assetId = form.rwaId
                // usdcInput is true for any RWA asset or for a buy, but the amount label below
                // still needs side "buy" to say USDC. Example: an RWA sell on Ethereum is labelled
                // "wrapped RWA share quantity", and any profit cycle gets "Cycle input in" its
                // unit.
                val usdcInput = assetId != null || values["side"] == "buy"
                val nativeUnit = if (network == Network.Solana) "SOL" else "ETH"
                val assetUnit = if (network == Network.Ethereum) "wrapped RWA share" else "raw RWA token"
                fields.add(
                    decimalField(
                        values,
                        "amount",
                        when {
                            type == TradeMode.Profit -> "Cycle input in " + (if (assetId != null) "USDC" else nativeUnit)
                            usdcInput && values["side"] == "buy" -> "USDC input"
                            assetId != null -> "$assetUnit quantity"
                            else -> "$nativeUnit quantity"
                        }
                    )
                )
                // Example: a Solana limit order without an asset labels its price "Target USDC
                // price per SOL".
                when (type) {
                    TradeMode.Limit ->
                        fields.add(decimalField(values, "limitPrice", "Target USDC price per " + (if (assetId != null) assetUnit else nativeUnit)))
                    TradeMode.Bracket -> {
                        fields.add(decimalField(values, "takeProfit", "Take profit in USDC per " + (if (assetId != null) assetUnit else nativeUnit)))
                        fields.add(decimalField(values, "stopLoss", "Stop loss in USDC per " + (if (assetId != null) assetUnit else nativeUnit)))
                    }
                    TradeMode.Profit -> {
                        fields.add(decimalField(values, "minimumProfit", "Minimum profit in " + (if (assetId != null) "USDC" else nativeUnit)))
                        // The intermediate mint field appears only for Solana profit cycles and
                        // starts with the chart's selected token.
                        if (network == Network.Solana) {
                            fields.add(
                                FormField(
                                    "intermediateMint",
                                    "Exact intermediate SPL mint",
                                    values["intermediateMint"] ?: form.selectedToken.orEmpty(),
                                    FieldType.Text, emptyList<Any>(),
                                    "The server verifies the same token and an encoded return floor.", null, true
                                )
                            )
                        }
                    }
                    else -> Unit
                }
                // These four durations all lie inside the 5 to 1440 minute range that
                // buildConditionalOrder accepts.
                fields.add(
                    selectField(
                        values, "minutes", "Order duration",
                        listOf("30" to "30 minutes", "60" to "1 hour", "360" to "6 hours", "1440" to "1 day")
                    )
                )
                fields.add(
                    selectField(
                        values, "delivery", "Execution approval",
                        listOf("monitor" to "Review and sign when triggered", "reserved" to "Sign exact future transactions now")
                    )
                )
                // The nonce address field appears only for Solana reserved delivery.
                if (values["delivery"] == "reserved" && network == Network.Solana) {
                    fields.add(
                        FormField(
                            "nonceAddress",
                            "Owned durable nonce address (optional)",
                            values["nonceAddress"] ?: "",
                            FieldType.Text, emptyList<Any>(),
                            "Leave blank to review a new rent-funded nonce setup first.", null, true
                        )
                    )
                }
                // The issuer toggle appears only for RWA assets and starts at "false", so
                // buildConditionalOrder refuses the order until it is switched on.
                if (assetId != null) {
                    fields.add(
                        FormField(
                            "issuer",
                            "I reviewed current issuer controls and raw token units",
                            values["issuer"] ?: "false",
                            FieldType.Toggle, emptyList<Any>(), null, null, true
                        )
                    )
                }
            }
            return fields
        }

        /**
         * Every field built here is enabled; a missing value shows as an empty string.
         */
        private fun decimalField(values: LinkedHashMap<String, String>, key: String, label: String): FormField =
            FormField(key, label, values[key] ?: "", FieldType.Decimal, emptyList<Any>(), null, null, true)

        private fun selectField(
            values: LinkedHashMap<String, String>,
            key: String,
            label: String,
            options: List<Pair<String, String>>
        ): FormField {
            val value = values[key] ?: ""
            // Select options keep their stored value as the option value and their label as the
            // shown text.
            return FormField(
                key,
                label,
                value,
                FieldType.Select,
                options.map { option -> SelectOption(option.first, option.second) }, null, null, true
            )
        }

        internal fun liquidityKey(transaction: PreparedNativeLiquidity): String =
            "liquidity:${transaction.request.chain.value}:${transaction.id}"

        /**
         * Prefers "hash" over "signature"; each counts only when present, not JSON null and not
         * blank.
         */
        private fun transactionHash(json: JSONObject): String? =
            json.optionalString("hash") ?: json.optionalString("signature")

        /**
         * Lines come in a fixed order: token, description, image, one wallet line per binding,
         * then buy lines (and tax lines where shown) for each selected platform, then any
         * non-blank social links.
         */
        private fun tokenDetails(
            launch: LaunchInput,
            bindings: List<LaunchWalletBinding>
        ): List<NativeReviewLine> = buildList {
            add(NativeReviewLine("Token", "${launch.name} (${launch.symbol})"))
            add(NativeReviewLine("Description", launch.description))
            add(NativeReviewLine("Public token image", launch.image))
            bindings.forEach { binding ->
                add(NativeReviewLine("${binding.chain.network.value} launch wallet", binding.address))
            }
            val platforms = launch.chains
            val buys = launch.buys
            val taxes = launch.taxes
            if (SignalRequest.SOLANA in platforms) add(NativeReviewLine("Solana developer buy", "${buys.solana} SOL"))
            if (SignalRequest.ROBINHOOD in platforms) {
                add(NativeReviewLine("Robinhood developer buy", "${buys.robinhood} ETH"))
                add(NativeReviewLine("Pons creator tax", "${taxes.creatorPercent}%"))
            }
            if (SignalRequest.NEAR in platforms) {
                add(NativeReviewLine("NEAR developer buy", "${buys.near} NEAR"))
                add(NativeReviewLine("NEAR buy tax", "${taxes.buyPercent}%"))
                add(NativeReviewLine("NEAR sell tax", "${taxes.sellPercent}%"))
            }
            val website = launch.website
            if (website.isNotBlank()) add(NativeReviewLine("Website", website))
            val x = launch.twitter
            if (x.isNotBlank()) add(NativeReviewLine("X", x))
            val telegram = launch.telegram
            if (telegram.isNotBlank()) add(NativeReviewLine("Telegram", telegram))
        }

        // Returns the field as a plain positive decimal of at most 40 characters, or fails.
        private fun requirePositiveField(form: LinkedHashMap<String, String>, field: String): String {
            // Example: "0.5" passes; "0", "0.0", "01" and any number longer than 40 characters
            // fail.
            val value = form[field]?.takeIf { it.length <= 40 && it.matches(NUMBER_PATTERN) && BigDecimal(it).signum() > 0 }
            return value ?: fail("Set a positive plain $field value.")
        }

        /** The user's approval of a reviewed NEAR action: the signer's signature of the raw-sign request the service prepared for the wallet. */
        internal suspend fun ApproveTransferJob.approveNear(id: String, subject: String, walletId: String, address: String, review: JSONObject, expires: Long): String =
            this.run(NativeNearApproval(id, subject, walletId, address, review.getString("hash"), review.getString("authorization"), expires)).getString("signature")

        /** Fails unless the signed-in account is still the subject an operation was recorded for: a tool service's check. */
        internal suspend fun AuthBridge.requireSubject(subject: String) {
            if (getAccount().subject != subject) fail("The account or workspace changed. Refresh Activity in the original account.")
        }

        /** The form's values with the field set: a tool service's form edit. A field the form does not have is refused. */
        internal fun NativeForm.withValue(fieldId: String, value: String, what: String): LinkedHashMap<String, String> {
            // Current values are collected from the form's fields by id; if an id repeats, the
            // later field's value wins.
            val values = fields.filterIsInstance<NativeField>().associateTo(LinkedHashMap()) { it.id to it.value }
            // Only an id already present can be set, so the returned map never gains new keys.
            if (fieldId !in values) fail("Unsupported $what field.")
            values[fieldId] = value
            return values
        }

        /**
         * Every refusal in this class goes through here as InvalidStateException, which
         * buildReviewForm catches to show the message as the form's error.
         */
        private fun fail(message: String): Nothing = throw InvalidStateException(message)

        private fun orderDetails(request: NativeConditionalRequest): List<NativeReviewLine> = buildList {
            add(NativeReviewLine("Network", request.chain.value))
            add(NativeReviewLine("Owned wallet", request.walletAddress))
            add(NativeReviewLine("Target", request.kind.value))
            add(NativeReviewLine("Input quantity", request.amount))
            // Units follow the same rule as the order form: wrapped share for Ethereum assets, raw
            // token for Solana assets, otherwise the chain's native coin.
            val assetUnit = when {
                request.assetId != null && request.chain == Chain.ETHEREUM -> "wrapped RWA share"
                request.assetId != null -> "raw RWA token"
                request.chain == Chain.SOLANA -> "SOL"
                else -> "ETH"
            }
            // Each price line appears only when that field was set for the order's mode.
            request.limitPrice?.let { add(NativeReviewLine("Limit price", "$it USDC per $assetUnit")) }
            request.takeProfit?.let { add(NativeReviewLine("Take profit", "$it USDC per $assetUnit")) }
            request.stopLoss?.let { add(NativeReviewLine("Stop loss", "$it USDC per $assetUnit")) }
            request.minimumProfit?.let {
                val profitUnit = when {
                    request.assetId != null -> "USDC"
                    request.chain == Chain.SOLANA -> "SOL"
                    else -> "ETH"
                }
                add(NativeReviewLine("Minimum profit", "$it $profitUnit"))
            }
            request.assetId?.let {
                add(NativeReviewLine("Official RWA product", it))
                add(NativeReviewLine("Issuer controls", "Accepted for this product; rechecked when the transaction is prepared."))
            }
            add(NativeReviewLine("Duration", "${request.minutes} minutes"))
            add(NativeReviewLine("Signing", "Owner approval of a fresh exact transaction when the target is met."))
        }

        /**
         * Besides absent and JSON null keys, a blank string is also treated as missing.
         */
        internal fun JSONObject.optionalString(key: String): String? = if (has(key) && !isNull(key)) optString(key).takeIf { value -> value.isNotBlank() } else null
    }

}
