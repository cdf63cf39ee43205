/*
 * Reopens the selected tool on the Tool page or else reloads pools, then refreshes balances when a
 * wallet is set.
 */
package app.wallet3

internal class ProcessStateJob(private val host: TerminalViewModel) {
    suspend fun run() {
        if (host.uiState.value.page == NavTab.Tool) host.uiState.value.tool?.let { host.openTool(it) } else host.loadPools()
        if (host.app.walletAddress != null) host.refreshBalances()
    }
}
