/*
 * Emits the key URL built in IMPORT mode for the current network onto the external-link stream.
 */
package app.wallet3

internal class AccountSyncJob(private val host: TerminalViewModel) {
    suspend fun run() {
        host.externalLinks.emit(host.accountFormStore.buildKeyUrl(ConnectionState.IMPORT, host.uiState.value.network, null))
    }
}
