package app.wallet3

import app.auth4.AuthBridge
import app.wallet3.api.ApiClient
import cache.Holder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex

internal class ActivityRecords(
    private val api: ApiClient,
    private val chain: AuthBridge,
    private val config: Holder,
    private val conditionalTradeHandler: TradeHandoffService,
    private val clock: CrossChainDepositFlow,
    private val launchHandler: AccountRepository,
) {
    private val pendingReviews = linkedMapOf<String, Any>()
    private val formKinds = linkedMapOf<String, Any>()
    private val pending = linkedMapOf<String, Any>()
    private val callbacks = linkedMapOf<String, Any>()
    private val listeners = linkedMapOf<String, Any>()
    private val bindingsById = linkedMapOf<String, Any>()
    private val mutex = Mutex()
    private val lock = Any()
    private val sequence = AtomicLong()

    suspend fun buildReview(order: PreparedNativeCrossOrder): Review {
        val prefunded = order.kind == "prefunded-cycle"
        // Only the first prepared leg is reviewed; a prefunded cycle has no single leg, so it
        // stays null.
        val leg = if (prefunded) null else order.legs.firstOrNull { it.state == "prepared" }

        if (!prefunded && leg == null) {
            fail("No deposit leg is ready for a fresh review.")
        }

        val texts = CrossLeg2(order, leg?.id)

        val title = if (prefunded) {
            "Review both prefunded cycle deposits"
        } else {
            "Review cross-chain deposit"
        }

        // A prefunded cycle shows the summaries of all its legs together.
        val items =
            if (leg == null) {
                order.legs.flatMap { summaryLeg ->
                    summaryLeg.summary
                }
            } else {
                leg.summary
            }

        val body =
            "Deposits and settlement are tracked independently. A displayed route does not guarantee future profit."

        // An expired review window disables confirmation without consulting the handoff record;
        // reviewUntil is compared against epoch milliseconds, so a value equal to now already
        // counts as expired.
        if (order.reviewUntil <= System.currentTimeMillis()) {
            return buildReviewState(
                texts,
                title = title,
                items = items,
                body = body,
                enabled = false,
            )
        }

        // Once a handoff was recorded for this order, the review stays disabled, so the same
        // deposit is not handed off twice.
        val handoffAttempted =
            wasHandoffAttempted(
                ownerSubject = order.ownerSubject,
                kind = "native-crosschain",
                id = order.id,
            )

        return buildReviewState(
            texts,
            title = title,
            items = items,
            body = body,
            enabled = !handoffAttempted,
        )
    }

    suspend fun verifyWorkspaceVersion(
        expectedSubject: String,
        expectedVersion: Long,
    ) {
        // The local sequence is checked before fetching the account, and both mismatches give the
        // same message.
        if (sequence.get() != expectedVersion) {
            fail("The account or workspace changed. Refresh Activity in the original account.")
        }

        val response =
            chain.getAccount()

        if (response.subject != expectedSubject) {
            fail("The account or workspace changed. Refresh Activity in the original account.")
        }
    }

    companion object {
        val ADDRESS_PATTERN =
            Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
    }

    suspend fun wasHandoffAttempted(
        ownerSubject: String,
        kind: String,
        id: String,
    ): Boolean {
        // If several records match, the last one decides; a missing record, body or flag all read
        // as not attempted.
        return config
            .loadAsync(
                subjectScope = ownerSubject,
            )
            .lastOrNull {
                it.optString("kind") == kind &&
                    it.optString("id") == id
            }
            ?.optJSONObject("body")
            ?.optBoolean("handoffAttempted", false) ==
            true
    }
}
