/*
 * Syncs the account and balances, then reloads trade history, rethrowing cancellation so it still
 * propagates.
 */
package app.wallet3

import java.util.concurrent.CancellationException

suspend fun TerminalViewModel.timedRetry(revision: Long) {
    try {
        // Both calls share one try, so a failed sync skips the history load.
        syncAccountAndBalances()
        loadTradeHistory()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Errors from an outdated revision are ignored.
        if (revision == accountRevision) {
            showError(error)
        }
    }
}
