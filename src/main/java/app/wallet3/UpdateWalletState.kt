/*
 * Disables confirm, fetches the wallet's auth result, applies it as trade input, and reloads
 * history only if no review remains.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

class UpdateWalletState(
    private val store: TerminalViewModel,
    private val walletId: String,
) {
    suspend fun invoke() {
        store.uiState.update { it.copy(review = it.review?.disableConfirm()) }
        val result = store.terminalRepository.fetchAuthResult(walletId)
        store.applyTradeInput(result)
        if (store.uiState.value.review == null) store.loadTradeHistory()
    }
}
