/*
 * Runs a single step: asks the terminal view model to reload its pools.
 */
package app.wallet3

internal class ClearPendingState(private val tradeController: TerminalViewModel) {
    suspend fun run() {
        tradeController.loadPools()
    }
}
