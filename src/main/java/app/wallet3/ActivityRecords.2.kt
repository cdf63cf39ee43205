package app.wallet3

import cache.Holder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import remote.ApiClient

internal class ActivityRecords(
    internal val api: ApiClient,
    private val config: Holder,
    internal val conditionalTradeHandler: TradeHandoffService,
    internal val api2: IntentBuilder,
    internal val clock: CrossChainDepositFlow,
    internal val launchHandler: AccountRepository,
    internal val launchService: ConditionalOrderScheduler,
    private val mutex: Mutex,
    private val lock: Any,
    internal val sequence: AtomicLong,
    private val formKinds: LinkedHashMap<String, Any>,
    private val pending: LinkedHashMap<String, Labeled>,
    private val callbacks: LinkedHashMap<String, Any>,
    private val listeners: LinkedHashMap<String, Labeled>,
    private val bindingsById: LinkedHashMap<String, Any>
) {
    /**
     * ADDRESS_PATTERN is anchored at both ends and accepts 32 to 44 characters from the listed
     * class, which leaves out 0, I, O and l.
     */
    companion object {
        val ADDRESS_PATTERN =
            Regex(
                "^[1-9A-HJ-NP-Za-km-z]{32,44}$"
            )
    }

    /**
     * Refreshes the recorded operation stored under id, re-registers its latest state and, where
     * the state allows, builds a review to continue it. Runs entirely under mutex, so refreshes
     * never interleave with one another.
     */
    suspend fun refreshStatus(
        id: String
    ): NativeFinancialResult {
        return mutex.withLock {
            // Read once, before any network call; the checks at entry, at the end and in the
            // trade-preparation catch all compare against this same value.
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
                    // The NEAR session is refreshed before refreshLiquidity, for NEAR pools only.
                    if (
                        item.value.pool.network == Network.NEAR
                    ) {
                        withNearSession { refreshNearSession() }
                    }
                    val position = api2.refreshLiquidity(item.value)
                    // The refreshed position replaces the stored item under a key derived from the
                    // position, which need not equal id.
                    registerListener(
                        liquidityKey(
                            position
                        ),
                        LiquidityItem(
                            position
                        )
                    )
                    // Null unless the position is a prepared, signable NEAR position with an
                    // existing handoff; review below is built only when this reports "signed".
                    val authorization =
                        if (
                            position.pool.network == Network.NEAR &&
                            position.state == "prepared" &&
                            position.signable &&
                            hasWalletHandoff(
                                position.key,
                                "liquidity-near",
                                position.id
                            )
                        ) {
                            nearAuthorization { liquidityAuthorization(position) }
                        } else {
                            null
                        }
                    val review =
                        if (
                            authorization?.optString("authorizationState") == "signed"
                        ) {
                            buildReview(
                                LiquidityReviewTarget(position, true),
                                "Resume verified NEAR LP signature",
                                position.steps,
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
                    // signed is true only for a prepared NEAR transfer whose wallet handoff exists
                    // and whose authorization reports "signed"; any other chain or state skips the
                    // authorization lookup.
                    val signed =
                        if (
                            transfer.asset.chain == ChainFamily.NEAR &&
                            transfer.state == "prepared" &&
                            hasWalletHandoff(
                                transfer.key,
                                "native-transfer",
                                transfer.id
                            )
                        ) {
                            nearAuthorization { transferAuthorization(transfer) }
                                ?.optString("authorizationState") == "signed"
                        } else {
                            false
                        }
                    val review =
                        if (signed) {
                            transferReview(transfer, true)
                        } else if (
                            transfer.state == "prepared" &&
                            transfer.expiresAt > System.currentTimeMillis() &&
                            !hasWalletHandoff(
                                transfer.key,
                                "native-transfer",
                                transfer.id
                            )
                        ) {
                            transferReview(transfer, false)
                        } else {
                            null
                        }
                    NativeFinancialResult(
                        "Transfer status: ${transfer.state}.",
                        review
                    )
                }
                is CrossLeg -> {
                    val leg = clock.refreshLeg(item.value, item.route)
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
                    val launch = launchHandler.loadLaunch(item.owner.id, item.leg)
                    scheduleLaunches(launch)
                    // leg is null when the launch has no leg of this kind; null is not in the
                    // state list, so no review is built and the status reads "unknown".
                    val leg = launch.legs.firstOrNull { it.kind == item.leg }
                    val review =
                        if (
                            leg?.state in listOf("draft", "prepared") &&
                            item.draft != null &&
                            !hasWalletHandoff(
                                item.text,
                                "launch-leg-" + item.leg.index,
                                launch.id
                            )
                        ) {
                            launchReview(
                                launchHandler.prepareLeg(launch.id, item.draft)
                            )
                        } else {
                            null
                        }
                    NativeFinancialResult(
                        "${item.leg.chain.title} launch status: " +
                            "${if (leg != null) leg.state else "unknown"}.",
                        review
                    )
                }
                is MonitoringRecord -> {
                    val order =
                        launchService.loadOrder(
                            item.text,
                            item.target.market,
                            item.order.getString("id")
                        ).getJSONObject("order")
                    syncOrder(item.text, item.target, order, true)
                    // optString yields an empty string when childId is absent, and the lookup then
                    // matches only a trade whose orderId is empty.
                    val childId = order.optString("childId")
                    val trade =
                        conditionalTradeHandler.loadTrades().firstOrNull {
                            it.orderId == childId &&
                                it.quote.market == item.target.market
                        }
                    // When a child trade already has a wallet handoff, it is only refreshed; no
                    // fresh trade is prepared, so the handoff is not repeated.
                    if (
                        trade != null &&
                        hasWalletHandoff(
                            trade.key,
                            "trade-" + trade.quote.market.id,
                            trade.orderId
                        )
                    ) {
                        val refreshed = conditionalTradeHandler.refreshTrade(trade)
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
                        val prepared =
                            try {
                                launchService.prepareTriggeredTrade(
                                    item.text,
                                    item.target,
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
                                // Returns from withLock directly, skipping the shared final check,
                                // which is why the catch repeats it above.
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
                            buildReview(
                                TradeReviewTarget(prepared),
                                "Review triggered trade",
                                prepared.steps,
                                prepared.summary
                            )
                        NativeFinancialResult(
                            "Fresh conditional transaction prepared. Review its exact amounts and fees.",
                            review
                        )
                    }
                }
                is ReservedItem -> {
                    val order = launchService.refreshReserved(item.value)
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
                    val nonce =
                        launchService.nonceStatus(
                            item.value
                        )
                    recordNonceState(
                        item.value,
                        item.formId,
                        nonce.optString("state")
                    )
                    val update =
                        nonceUpdate(
                            item.formId,
                            item.value.json
                                .getJSONObject("nonceAccount")
                                .getString("address"),
                            listOf("confirmed", "finalized")
                                .contains(nonce.optString("state"))
                        )
                    NativeFinancialResult(
                        "Owned nonce status: ${nonce.optString("state")}.",
                        nonce = update
                    )
                }
                is TradeItem -> {
                    val trade = conditionalTradeHandler.refreshTrade(item.value)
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
                    val body =
                        JSONObject()
                            .put("action", "status")
                            .put("id", item.row.getString("id"))
                    // Only this endpoint also receives walletId in the status body.
                    if (
                        item.endpoint == "/api/account/solana"
                    ) {
                        body.put(
                            "walletId",
                            item.row.getString("walletId")
                        )
                    }
                    var row: JSONObject =
                        api.post(
                            item.endpoint,
                            body
                        )
                    item.path?.let { path ->
                        row =
                            row.getJSONObject(
                                path
                            ) ?: row
                    }
                    // Compared before registerListener, so a row for another operation is never
                    // stored under this id.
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
                    // Stored under the original id with the server's row, after the id check
                    // above.
                    registerListener(
                        id,
                        item.withRow(row)
                    )
                    NativeFinancialResult("Recorded transaction status: " + "${row.optString("state")}.")
                }
            }
            // Repeated after the branch because every branch suspends on network calls after the
            // first check; the early return from the trade-preparation catch does its own check
            // instead.
            verifyWorkspaceVersion(
                item.text,
                seq
            )
            result
        }
    }

}
