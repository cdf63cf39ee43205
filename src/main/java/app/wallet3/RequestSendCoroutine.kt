/*
 * Submits a prepared trade, then reloads trade history; if submit throws, history is not reloaded.
 */
package app.wallet3

suspend fun TerminalViewModel.requestSend(request: PreparedNativeTrade) {
    accountRepository.submit(request)
    loadTradeHistory()
}
