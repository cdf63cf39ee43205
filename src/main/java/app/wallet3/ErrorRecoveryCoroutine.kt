/*
 * Runs a suspending block, rethrows cancellation and shows any other exception as an error, then
 * in every case clears the busy and submitting flags and rebuilds the order form.
 */
package app.wallet3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun TerminalViewModel.runErrorRecovery(block: suspend () -> Unit) = try {
    block()
} catch (cancelled: CancellationException) {
    throw cancelled
} catch (error: Exception) {
    showError(error)
} finally {
    finishRecovery()
}

private fun TerminalViewModel.finishRecovery() {
    busy = false
    uiState.update { state -> state.copy(submitting = false) }
    rebuildOrderForm()
}
