/*
 * Asks the alerts API to connect Telegram, opens the returned link, then prompts the user to
 * finish inside Telegram.
 */
package app.wallet3

import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class TelegramConnectJob(private val host: TerminalViewModel) {
    suspend fun run() {
        val client = host.app.apiClient
        // The reply is cast to JSONObject, so any other reply type throws ClassCastException.
        val result = client.performApiCall("/api/alerts/telegram", JSONObject().put("action", "connect"), false) as JSONObject
        val url = result.optString("url")
        // If the link is not an https t.me address, require throws IllegalArgumentException before
        // anything is emitted or shown.
        require(url.startsWith("https://t.me/", ignoreCase = false))
        host.externalLinks.emit(url)
        host.uiState.update { it.copy(message = "Open Telegram and press Start, then refresh your connection.") }
    }
}
