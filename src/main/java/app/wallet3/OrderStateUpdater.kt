/*
 * Builds a TradingRequest from string params and UI state, has the account repository prepare it,
 * and passes the prepared item to the terminal view model.
 */
package app.wallet3

internal class OrderStateUpdater(
    private val tradeController: TerminalViewModel,
    private val authContext: Chain,
    private val orderInfo: WalletUi,
    private val params: LinkedHashMap<String, String>,
    private val uiState: UiState
) {
    suspend fun update() {
        // An approval action takes precedence over trade mode; otherwise Arbitrage gives
        // ATOMIC_CYCLE and any other mode gives SPOT. Side is BUY unless side is exactly "sell".
        // Issuer is true only for the exact string "true". A missing amount becomes empty, and a
        // blank search becomes null.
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
        tradeController.applyTradeInput(item)
    }
}
