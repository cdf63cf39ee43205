/*
 * Runs one confirmation: hands [transfer] off, clears the pending trade, shows the result state as
 * a message and reloads trade history.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

/** Executes [transfer] and reports its status. */
class ConfirmTransaction(
        private val viewModel: TerminalViewModel,
        private val transfer: PreparedNativeTrade
) {

    suspend fun invoke() {
        // Confirm is disabled before the suspending handoff starts; a null review stays null.
        viewModel.uiState.update { it.copy(review = it.review?.let(Review::disableConfirm)) }
        val result = viewModel.accountRepository.handoff(transfer, true)
        viewModel.pendingTrade = null
        viewModel.uiState.update {
            it.copy(
                    message = "Transaction status: ${result.state}. Check Activity for confirmation."
            )
        }
        viewModel.loadTradeHistory()
    }
}
