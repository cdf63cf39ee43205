package app.wallet3

internal class RefreshJob(private val host: TerminalViewModel) {
    suspend fun run() {
        // Runs the same refresh loop as ReloadJob, with nothing added.
        host.runRefreshLoop()
    }
}
