/*
 * Runs a suspending block, rethrows cancellation and shows any other exception as an error, then
 * in every case resets the auth part of the UI state through AuthUi.copy.
 */
package app.wallet3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun TerminalViewModel.runErrorState(block: suspend () -> Unit) = try {
    block()
} catch (cancelled: CancellationException) {
    throw cancelled
} catch (error: Exception) {
    showError(error)
} finally {
    finishAuthState()
}

private fun TerminalViewModel.finishAuthState() =
    uiState.update { it.copy(auth = AuthUi.copy(it.auth, false, null, false, false, false, null, 95)) }
