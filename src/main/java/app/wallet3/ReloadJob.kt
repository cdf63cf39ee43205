package app.wallet3

internal class ReloadJob(private val host: TerminalViewModel) {
    suspend fun run() {
        // Runs the view model's refresh loop, the same as RefreshJob.
        host.runRefreshLoop()
    }
}
