/*
 * Waits 450 ms, then reloads pools on the host view model.
 */
package app.wallet3

import kotlinx.coroutines.delay

internal class DelayedRefreshJob(private val host: TerminalViewModel) {
    suspend fun run() {
        delay(450)
        host.loadPools()
    }
}
