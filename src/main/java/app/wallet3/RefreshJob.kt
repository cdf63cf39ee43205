/*
 * Runs the host view model's refresh loop through its companion extension.
 */
package app.wallet3

import app.wallet3.TerminalViewModel.Companion.runRefreshLoop

internal class RefreshJob(private val host: TerminalViewModel) {
    suspend fun run() {
        host.runRefreshLoop()
    }
}
