package app.wallet3

import app.auth4.AuthBridge
import cache.Holder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.wallet.WalletMigrationHelper

class ActivityRecords(
    private val api: AuthBridge,
    private val api2: WalletMigrationHelper,
    private val clock: Holder,
    private val launchHandler: LaunchService,
    private val launchService: RequestGateway,
    private val conditionalTradeHandler: ProgramClient,
    private val tokenLaunchPlanner: TokenLaunchPlanner,
    private val orderGateway: OrderGateway,
) {
    /**
     * The mutex serialises whole submissions across suspensions; lock guards the maps and is only
     * ever held for a single map access, never across a suspending call.
     */
    private val mutex = Mutex()
    private val lock = Any()
    private val walletEpoch = AtomicLong()
    private val forms = LinkedHashMap<String, MaterialForm>()
    private val formKinds = LinkedHashMap<String, FormKind>()
    private val targetForms = LinkedHashMap<String, TargetForm>()
    private val pendingReviews = LinkedHashMap<String, PendingReview>()
    private val activityByKey = LinkedHashMap<String, Any>()
    private val scheduledByKey = LinkedHashMap<String, Any>()

    companion object {
        // Matches "0", "7" and "12.50"; rejects "012", ".5", "1." and signs.
        val NUMBER_PATTERN = "^(0|[1-9][0-9]*)(\\.[0-9]+)?$".toRegex()
        val ADDRESS_PATTERN = "^[1-9A-HJ-NP-Za-km-z]{32,44}$".toRegex()
    }

    suspend fun submitDraft(
        draft: MaterialForm,
    ): DraftReview = mutex.withLock {
        // The epoch is read before any suspending call, so a wallet switch during preparation
        // makes ensureWalletUnchanged at the end reject the review.
        val expectedWalletEpoch = walletEpoch.get()
        val walletId = api2.loadActiveWallet().id
        val form = synchronized(lock) {
            forms[draft.id] ?: fail("Open a fresh financial form.")
        }
        if (!form.isVerified) {
            // blockedReason wins over validationMessage; the fixed text is used only when both are
            // null.
            fail(form.blockedReason ?: form.validationMessage ?: "Complete and verify the form first.")
        }
        // A target form takes precedence over any form kind stored for the same id.
        val targetForm = synchronized(lock) { targetForms[draft.id] }
        val review = if (targetForm == null) {
            val kind = synchronized(lock) { formKinds[draft.id] }
            when (kind) {
                FormKind.TOKEN_LAUNCH -> {
                    val metadata = tokenLaunchPlanner.metadataFor(form)
                    val networks = tokenLaunchPlanner.networksFor(form)
                    openReview(
                        LaunchReviewRequest(walletId, metadata, networks),
                        "Review token launch metadata",
                        launchSummaryLines(metadata, networks),
                        "The draft publishes this metadata. Each selected network requires a separate fee review and wallet confirmation.",
                        "Create launch draft",
                    )
                }

                FormKind.LIQUIDITY -> {
                    val request = launchService.buildRequest(form)
                    val liquidity = launchService.prepare(request)
                    // The record is written before the review opens, so it survives even if the
                    // review is later discarded.
                    recordActivity(liquidityRecordKey(liquidity), LiquidityActivity(liquidity))
                    // The NEAR notice replaces liquidity.note only when signing is unsupported;
                    // otherwise liquidity.note is shown.
                    val note = (
                        if (liquidity.pool.chain() == LiquidityChain.NEAR && !liquidity.signingSupported) {
                            "NEAR liquidity signing is not yet available in this Android version. Position checks and transaction history remain available."
                        } else {
                            null
                        }
                        ) ?: liquidity.note
                    // The action stays blocked until the required acknowledgement for this chain is given.
                    val actionBlocked = liquidity.needsAcknowledgement() &&
                        !hasAcknowledged(
                            liquidity.id,
                            "liquidity-" + liquidity.pool.chain().key,
                            liquidity.ownerAddress,
                        )
                    openReview(
                        LiquidityReviewRequest(liquidity, false),
                        "Review liquidity transaction",
                        liquidity.summaryLines,
                        note,
                        actionBlocked = actionBlocked,
                    )
                }

                FormKind.TRADE_PLAN -> when (val route = conditionalTradeHandler.route(form)) {
                    is ScheduledTrade -> {
                        val schedule = conditionalTradeHandler.prepareSchedule(route.spec)
                        recordActivity(scheduleRecordKey(schedule), ScheduleActivity(schedule))
                        reviewSchedule(schedule, false)
                    }

                    is ImmediateTrade -> {
                        val trade = conditionalTradeHandler.prepareTrade(route.spec)
                        registerTrade(trade)
                        reviewTrade(trade)
                    }
                }

                else -> fail("Open a supported financial form.")
            }
        } else {
            val target = resolveTarget(targetForm)
            // Only the exact value "reserved" goes to the order gateway; a missing or other value
            // creates a monitored target.
            if (targetForm.fields["delivery"] == "reserved") {
                // A reserved Solana order first needs an owned nonce account.
                if (target.network == Network.SOLANA && target.nonceAccount.isNullOrBlank()) {
                    // This path stops at the nonce review and reserves no order; the draft must be
                    // submitted again once a nonce account is set.
                    val nonce = orderGateway.prepareNonce(target.ownerAddress, target.signerId, "create")
                    recordNonceSetup(nonce, draft.id, "prepared")
                    openReview(
                        NonceReviewRequest(nonce, draft.id),
                        "Create owned Solana nonce",
                        nonce.summaryLines,
                        "Nonce rent is recoverable capital. Wait for a confirmed setup receipt before reserving an order.",
                    )
                } else {
                    val order = orderGateway.reserveOrder(target)
                    recordActivity(reservedOrderRecordKey(order), ReservedOrderActivity(order))
                    openReview(
                        ReservedOrderReviewRequest(order),
                        "Review reserved ${target.asset.symbol} order",
                        order.summaryLines,
                        "These exact signed transactions may execute after the app closes. Stopping scheduling does not invalidate signed bytes.",
                    )
                }
            } else {
                openReview(
                    TargetReviewRequest(walletId, target),
                    "Review ${target.asset.symbol} target",
                    targetSummaryLines(target),
                    "Create a monitored target. A triggered trade needs a fresh exact transaction review and your wallet approval.",
                    "Create monitored order",
                )
            }
        }
        ensureWalletUnchanged(walletId, expectedWalletEpoch)
        // Discard the review if the form was replaced while it was being prepared.
        val unchanged = synchronized(lock) { forms[draft.id] == form }
        // Only the pending review is dropped here; activity recorded earlier in this call stays,
        // as the message tells the user.
        if (!unchanged) {
            synchronized(lock) {
                pendingReviews.remove(review.id)
            }
            fail("The financial draft changed. Its prepared record remains in Activity; request a fresh review.")
        }
        review
    }
}
