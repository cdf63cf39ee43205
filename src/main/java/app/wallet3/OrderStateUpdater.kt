package app.wallet3

import kotlinx.coroutines.flow.update

internal class OrderStateUpdater(
    private val tradeController: TerminalViewModel,
    private val authContext: Chain,
    private val orderInfo: WalletUi,
    private val params: LinkedHashMap<String, String>,
    private val uiState: UiState
) {
    suspend fun update() {
        // An "approval" action outranks Arbitrage mode; any side except "sell", including none,
        // becomes BUY; funds only on exact "true".
        val item = tradeController.accountRepository.prepare(
            TradingRequest(
                authContext,
                orderInfo.id,
                orderInfo.address,
                if (params["action"] == "approval") OrderKind.APPROVAL
                    else if (uiState.tradeMode == TradeMode.Arbitrage) OrderKind.ATOMIC_CYCLE
                    else OrderKind.SPOT,
                if (params["side"] == "sell") Side.SELL else Side.BUY,
                params["amount"].orEmpty(),
                tradeController.selectedAssetId,
                params["issuer"] == "true",
                params["mint"],
                params["profit"],
                uiState.search.ifBlank { null },
            )
        )
        tradeController.pendingTrade = item
        // The review is confirmable only when the item is "prepared" and its expiry, in epoch
        // milliseconds, is still ahead.
        tradeController.uiState.update { current -> current.copy(review = Review(
            item.id,
            "Review transaction",
            ArrayList(item.summary.filterIsInstance<NativeReviewLine>().map { ReviewLine(it.label, it.value) }),
            item.detail,
            null,
            item.state == "prepared" && item.expires > System.currentTimeMillis(),
            80
        )) }
    }
}
