/*
 * Runs the block and shows any ordinary exception as an error, while cancellation is rethrown so
 * it still propagates.
 */
package app.wallet3

import java.util.concurrent.CancellationException

suspend fun TerminalViewModel.safeRun(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    }
}
