package app.wallet3

import app.auth4.AuthBridge
import app.wallet.ApiClient
import cache.Holder
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class ActivityRecords(
    val api: ApiClient,
    val chain: AuthBridge,
    val config: Holder,
    val conditionalTradeHandler: TradeHandoffService,
    val privateAddress: IntentBuilder,
    val clock: CrossChainDepositFlow,
    val launchHandler: AccountRepository,
    val lock: Any,
    val sequence: AtomicLong
) {
    val pendingReviews = LinkedHashMap<String, NativeForm>()
    val formKinds = LinkedHashMap<String, ToolKind>()
    val orderContexts = LinkedHashMap<String, ConditionalContext>()
    val callbacks = LinkedHashMap<String, LaunchWalletBinding>()
    val listeners = LinkedHashMap<String, Any>()
    val bindingsById = LinkedHashMap<String, List<LaunchWalletBinding>>()

    companion object {
        // Unsigned decimal with no leading zeros and an optional fraction: "0.5" and "12" match,
        // while "01", ".5" and "1." do not.
        val DECIMAL_PATTERN = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")

        // Base58 address of 32 to 44 characters.
        val ADDRESS_PATTERN = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
    }

    // Keeps at most 20 forms, dropping the oldest together with its kind and order context.
    fun rememberForm(form: NativeForm) {
        pendingReviews[form.id] = form
        // Re-putting an existing id keeps its first insertion position, so eviction drops the
        // earliest opened form, not the least recently edited one.
        while (pendingReviews.size > 20) {
            val id = pendingReviews.keys.first()
            pendingReviews.remove(id)
            formKinds.remove(id)
            orderContexts.remove(id)
        }
    }

    fun scheduleCrossChecks(prep: PreparedNativeCrossOrder) {
        prep.legs.forEach { leg ->
            registerListener("cross:${prep.id}:${leg.id}", CrossLeg(prep, leg.id))
        }
    }

    fun scheduleLaunches(draft: NativeLaunchDraft) {
        // Only the lookup runs under the lock. A leg with no binding for its chain gets a null
        // binding.
        val bindings = synchronized(lock) { bindingsById[draft.id] }.orEmpty()
        draft.legs.forEach { leg ->
            val binding = bindings.firstOrNull { it.chain == leg.chain }
            registerListener(
                "launch:${draft.id}:${leg.chain.value}",
                LaunchOperation(draft.ownerSubject, draft, leg.chain, binding)
            )
        }
    }

    suspend fun submitConditional(owner: String, request: NativeConditionalRequest, order: JSONObject, postMonitor: Boolean) {
        val id = order.getString("id")
        // The listener gets its own copy made by reserialising the order, so later changes to the
        // posted object do not reach it.
        registerListener("conditional:${request.chain.value}:$id", OrderOperation(owner, request, JSONObject(order.toString())))
        if (postMonitor) {
            // A missing "state" is posted as an empty string.
            val extract = order.optString("state")
            config.postJson(
                owner, "financial-monitor", id, extract, JSONObject()
                    .put(
                        "request", JSONObject()
                            .put("chain", request.chain.value)
                            .put("walletId", request.holder)
                            .put("walletAddress", request.wallets)
                            .put("kind", request.kind.value)
                            .put("side", request.side.value)
                            .put("amount", request.amount)
                            .put("minutes", request.minutes)
                            .put("limitPrice", request.limitPrice)
                            .put("takeProfit", request.takeProfit)
                            .put("stopLoss", request.stopLoss)
                            .put("minimumProfit", request.minimumProfit)
                            .put("intermediateMint", request.intermediateMint)
                            .put("assetId", request.assetId)
                            .put("acceptIssuerControls", request.acceptIssuerControls)
                            .put("nonceAddress", request.nonceAddress)
                            .put("displayedTokenAddress", request.displayedTokenAddress)
                            .put("requestId", request.requestId)
                    )
                    .put("order", order)
            )
        }
    }

    suspend fun submitNonce(nonce: PreparedNativeNonce, formId: String, state: String) {
        registerListener("nonce:${nonce.id}", Nonce2(nonce, formId, state))
        config.postJson(
            nonce.ownerSubject, "financial-nonce", nonce.id, state, JSONObject()
                .put("walletId", nonce.walletId)
                .put("walletAddress", nonce.walletAddress)
                .put("review", nonce.getReviewJson())
                .put("state", state)
        )
    }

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
            transfer.detail
        }
        val submitText: String = if (resume) {
            "Resume existing signature"
        } else {
            "Confirm transfer"
        }
        val summarySuccess = transfer.summary
        // Checks run in order. A transfer that is no longer prepared or has expired is shown but
        // can never be submitted, even when resuming.
        return when {
            transfer.state != "prepared" -> createRequest(
                transferState,
                extract,
                summarySuccess,
                str,
                submitText,
                canSubmit = false
            )

            // Expiry is in epoch milliseconds, and reaching it exactly counts as expired.
            transfer.expires <= System.currentTimeMillis() -> createRequest(
                transferState,
                extract,
                summarySuccess,
                str,
                submitText,
                canSubmit = false
            )

            resume -> createRequest(transferState, extract, summarySuccess, str, submitText, canSubmit = true)
            else -> {
                // A fresh signature is offered only if no handoff for this transfer was tried
                // before. Resuming skips this check.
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

    fun updateFormField(form: NativeForm, fieldId: String, value: String): NativeForm = synchronized(lock) {
        val current = pendingReviews[form.id]
            ?: return@synchronized fail("Open a fresh financial form.")
        val orderContext = orderContexts[form.id]
        val updated = if (orderContext != null) {
            val form2 = formFields(orderContext).firstOrNull { it.id == fieldId }
                ?: return@synchronized fail("Unsupported order field.")
            // Disabled fields, values over 180 characters and toggles other than "true" or "false"
            // are refused before anything is stored.
            if (!form2.enabled || value.length > 180 || (form2.type == FieldType.Toggle && !setOf("true", "false").contains(value))) {
                return@synchronized fail("Choose an available order setting.")
            }
            if (form2.type == FieldType.Select && form2.options.none { it.value == value }) {
                return@synchronized fail("Choose an available order setting.")
            }
            orderContext.values[fieldId] = value
            // Any edit gets a new request id, so a request built from changed values never reuses
            // the old one.
            orderContext.requestId = UUID.randomUUID().toString()
            buildReviewForm(form.id, orderContext)
        } else {
            // Forms without an order context go to their kind's handler. An unknown or missing
            // kind is refused.
            when (formKinds[form.id]) {
                ToolKind.Launch -> launchHandler.withFieldValue(current, fieldId, value)
                ToolKind.Deposit -> privateAddress.updateField(current, fieldId, value)
                ToolKind.Cross -> clock.withTransferField(current, fieldId, value)
                else -> fail("Open a fresh financial form.")
            }
        }
        rememberForm(updated)
        updated
    }

    fun setNonceAddress(formId: String, nonceAddress: String, nonceReady: Boolean) = synchronized(lock) {
        // Returns null when the form has no order context.
        val orderContext = orderContexts[formId] ?: return@synchronized null
        orderContext.values["nonceAddress"] = nonceAddress
        orderContext.nonceReady = nonceReady
        orderContext.requestId = UUID.randomUUID().toString()
        buildReviewForm(formId, orderContext).also(::rememberForm)
    }

    fun buildConditionalOrder(context: ConditionalContext): NativeConditionalRequest {
        if (context.network !in setOf(Network2.Solana, Network2.Ethereum) || context.mode == TradeMode.Market) {
            return fail("Use supported Solana or Ethereum conditional trading.")
        }
        val values = context.values
        val findWalletBinding = context.wallets[values["walletId"]] ?: return fail("Choose an owned order wallet.")
        val e = requirePositiveField(values, this, "amount")
        val rwaId = context.rwaId
        // Issuer controls must be accepted only for orders with an rwaId.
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
        // Only limit orders can buy. Bracket and profit orders are always sells.
        val e3 = if (conditionalKind == ConditionalKind.LIMIT && values["side"] == "buy") {
            Side.BUY
        } else {
            Side.SELL
        }
        if (rwaId == null || conditionalKind == ConditionalKind.PROFIT || e3 == Side.BUY) {
            // Without an rwaId, a limit buy is capped at 100 and every other order at 0.01. With
            // an rwaId, the cap is 100 and applies only to buys and profit orders. For example, a
            // plain limit sell of 0.02 fails, while a buy of 50 passes.
            val format: String = if ((conditionalKind != ConditionalKind.PROFIT || rwaId != null) && (e3 != Side.SELL || rwaId != null)) {
                "100"
            } else {
                "0.01"
            }
            // compareTo ignores scale, so "100.00" equals the 100 cap and passes.
            if (BigDecimal(e).compareTo(BigDecimal(format)) > 0) {
                return fail("The order input exceeds the supported native or USDC cap.")
            }
        }
        val requirePositiveField = if (conditionalKind == ConditionalKind.LIMIT) requirePositiveField(values, this@ActivityRecords, "limitPrice") else null
        val requirePositiveField2 = if (conditionalKind == ConditionalKind.BRACKET) requirePositiveField(values, this@ActivityRecords, "takeProfit") else null
        val requirePositiveField3 = if (conditionalKind == ConditionalKind.BRACKET) requirePositiveField(values, this@ActivityRecords, "stopLoss") else null
        // Equal take profit and stop loss are rejected. Take profit must be strictly higher.
        if (requirePositiveField2 != null && requirePositiveField3 != null && BigDecimal(requirePositiveField2).compareTo(BigDecimal(requirePositiveField3)) <= 0) {
            return fail("Take profit must exceed stop loss.")
        }
        val requirePositiveField4 =
            if (conditionalKind == ConditionalKind.PROFIT) requirePositiveField(values, this@ActivityRecords, "minimumProfit") else null
        val selectedToken = context.selectedToken
        val intermediateMint =
            if (conditionalKind == ConditionalKind.PROFIT && context.network == Network2.Solana) {
                // The selected token is used only when the field is absent. An empty value stays
                // and fails the address check.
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
        // Without an rwaId, every order except Solana profit must use the single hard-coded token
        // for its chain.
        if (rwaId == null && (conditionalKind != ConditionalKind.PROFIT || chain != Chain.SOLANA) &&
            if (chain == Chain.SOLANA) {
                selectedToken != "So11111111111111111111111111111111111111112"
            } else {
                !Q4.p_2.c0(selectedToken, "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2")
            }
        ) {
            return fail("This chart token has no native conditional spot adapter.")
        }
        val minutes = values["minutes"]?.toIntOrNull()
        // This accepts 5 through 1440 minutes. Missing or non-numeric values fail.
        if (minutes == null || minutes !in 5..<1441) {
            return fail("Choose a supported duration.")
        }
        // A blank nonce address is sent as null.
        val str = values["nonceAddress"]?.takeIf { !it.isBlank() }
        // Solana profit orders send no displayed token, and the intermediate mint is sent instead.
        val str2 = if (conditionalKind == ConditionalKind.PROFIT && chain == Chain.SOLANA) {
            null
        } else {
            selectedToken
        }
        return NativeConditionalRequest(
            chain,
            findWalletBinding.holder,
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

    fun buildReviewForm(formId: String, context: ConditionalContext): NativeForm {
        val isConditionalSupported = context.network in setOf(
            Network2.Solana,
            Network2.Ethereum
        ) && context.mode != TradeMode.Market
        // Validates by building the full request, keeps only the failure message and discards the
        // request itself.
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
        return NativeForm(
            id = formId,
            title = "${context.network.label} ${context.mode.label} order",
            description = "Exact targets, owned wallet approval and recorded execution.",
            fields = formFields(context),
            // Reserved Solana delivery without a nonce account first asks for the nonce setup.
            submitLabel = if (context.values["delivery"] == "reserved" && context.network == Network2.Solana &&
                context.values["nonceAddress"].isNullOrBlank()
            ) {
                "Review owned nonce setup"
            } else {
                "Review order"
            },
            canSubmit = isConditionalSupported && execute == null && context.nonceReady,
            message = if (!context.nonceReady) {
                "Wait for the nonce setup receipt, then check it in Activity before reserving this order."
            } else if (context.values["delivery"] == "reserved") {
                "Review exact future branches before signing. Scheduling expiry does not invalidate signed bytes."
            } else {
                "The monitor checks quotes; a fresh exact transaction and owner approval are required when the target is met."
            },
            error = execute
        )
    }

}
