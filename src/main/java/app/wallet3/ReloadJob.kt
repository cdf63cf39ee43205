/*
 * Starts the host's refresh loop, the same companion extension RefreshJob uses.
 */
package app.wallet3

import app.wallet3.TerminalViewModel.Companion.runRefreshLoop

internal class ReloadJob(private val host: TerminalViewModel) {
    suspend fun run() {
        host.runRefreshLoop()
    }
}
