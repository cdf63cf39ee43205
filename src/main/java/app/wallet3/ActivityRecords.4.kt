package app.wallet3

import cache.Holder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

class ActivityRecords(
    val config: Holder,
    val launchHandler: AccountRepository,
    val launchService: ConditionalOrderScheduler,
    val clock: CrossChainDepositFlow,
    val conditionalTradeHandler: TradeHandoffService,
    val api2: IntentBuilder,
) {
    /**
     * The mutex runs one review at a time. The lock separately guards the two maps below.
     */
    val mutex = Mutex()
    val lock = Any()
    val sequence = AtomicLong()
    val callbacks = LinkedHashMap<String, PendingReview>()
    val bindingsById = LinkedHashMap<String, List<LaunchBinding>>()

    // Takes a pending review under the mutex, runs the action for its kind and records the outcome.
    suspend fun processReview(reviewId: String): NativeFinancialResult = mutex.withLock {
        // The version is read once at entry. The checks before and after the action compare
        // against this same value.
        val version = sequence.get()
        // Removing under the lock consumes each review id once. A repeated or unknown id fails
        // here. A review whose action throws later is not put back.
        val review = synchronized(lock) { callbacks.remove(reviewId) }
            ?: fail("This review was consumed or expired. Check Activity before another send.")
        verifyWorkspaceVersion(review.text, version)
        // "confirm-pending" is posted before the action and "recorded" only after it returns. If
        // the action or the second version check throws, only the pending entry exists.
        config.postJson(
            review.text, "financial-confirm", reviewId, "confirm-pending",
            JSONObject().put("reviewKind", review::class.java.simpleName),
        )
        val result = when (review) {
            is ReservedReview -> {
                val record = launchService.scheduleReserved(review.value, true)
                registerListener(reservedKey(record), ReservedItem(record))
                NativeFinancialResult(
                    "Reserved order recorded: ${record.state}. Monitor its nonce and final receipt in Activity.",
                )
            }
            is LaunchReview -> {
                val draft = launchHandler.launch(review.input)
                // The bindings are stored by draft id before anything else can fail. This lets a
                // later LaunchHandoffReview for the same draft find its next network.
                synchronized(lock) { bindingsById[draft.id] = review.bindings }
                config.postJson(
                    review.text,
                    "financial-launch-plan",
                    draft.id,
                    "draft-created",
                    JSONObject().put(
                        "bindings",
                        JSONArray(
                            review.bindings.map {
                                JSONObject().put("chain", it.chain.id).put("walletId", it.walletId).put("address", it.address)
                            },
                        ),
                    ),
                )
                scheduleLaunches(draft)
                // This check comes after the draft is created and its bindings are stored. With
                // empty bindings, the draft remains even though the call fails.
                val binding = review.bindings.firstOrNull() ?: fail("The launch has no selected network.")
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
                val draft = launchHandler.runLaunch(review.value, true)
                scheduleLaunches(draft)
                // This picks the first stored binding whose chain still has a leg in "draft". An
                // unknown draft id or no remaining draft leg gives null, and then no next review
                // is offered.
                val binding = synchronized(lock) { bindingsById[draft.id] }
                    .orEmpty()
                    .firstOrNull { candidate ->
                        draft.legs.any { it.chain == candidate.chain && it.status == "draft" }
                    }
                NativeFinancialResult(
                    "${review.value.binding.chain.network.displayName} launch submitted. Check its receipt in Activity.",
                    binding?.let {
                        nextReview(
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
                // The review's resume flag decides whether an existing transfer is resumed or a
                // new one is run.
                val record = if (review.resume) clock.resumeTransfer(review.value, true) else clock.runTransfer(review.value, true)
                registerListener(transferKey(record), TransferItem(record))
                NativeFinancialResult("Transfer recorded: ${record.state}.")
            }
            is CrossReview -> {
                // Only "prefunded-cycle" runs without a leg. Every other kind needs the reviewed
                // legId.
                val order = when (review.value.kind) {
                    "prefunded-cycle" -> clock.runCycle(review.value, true)
                    else -> clock.submitDeposit(review.value, review.legId ?: fail("Choose the reviewed deposit leg."), true)
                }
                scheduleCrossChecks(order)
                NativeFinancialResult("Cross-chain deposit recorded. Check its settlement in Activity.")
            }
            is TradeReview -> {
                val record = conditionalTradeHandler.runHandoff(review.value, true)
                registerListener(conditionalTradeKey(record), TradeItem(record))
                NativeFinancialResult("Conditional trade recorded: ${record.state}.")
            }
            is LiquidityReview -> {
                val record = if (review.resume) api2.resumeNear(review.value, true) else api2.runLiquidityHandoff(review.value, true)
                registerListener(liquidityKey(record), ValueWrapper(record))
                NativeFinancialResult("Liquidity transaction recorded: ${record.state}.")
            }
            is ConditionalReview -> {
                val order = launchService.scheduleConditional(review.request).getJSONObject("order")
                submitConditional(review.text, review.request, order, true)
                NativeFinancialResult("Monitored target created. Review a triggered transaction from Activity.")
            }
            is NonceReviewRequest -> {
                val nonce = review.value
                val state = launchService.scheduleNonce(nonce, true).optString("state")
                submitNonce(nonce, review.formId, state)
                val address = review.value.reviewJson.getJSONObject("nonceAccount").getString("address")
                NativeFinancialResult(
                    "Nonce setup recorded. Check its receipt before preparing the reserved order.",
                    form = setNonceAddress(review.formId, address, state in setOf("confirmed", "finalized")),
                )
            }
        }
        verifyWorkspaceVersion(review.text, version)
        config.postJson(review.text, "financial-confirm", reviewId, "recorded", JSONObject().put("reviewKind", review::class.java.simpleName))
        result
    }

}
