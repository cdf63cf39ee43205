/*
 * Tells the alerts API to disconnect Telegram, then reloads the Telegram status on the host.
 */
package app.wallet3

import org.json.JSONObject

internal class TelegramDisconnectJob(private val host: TerminalViewModel) {
    suspend fun run() {
        val client = host.app.apiClient
        client.performApiCall("/api/alerts/telegram", JSONObject().put("action", "disconnect"), false)
        host.loadTelegramStatus()
    }
}
