/*
 * Passes the held JSON payload to the host's candle loader.
 */
package app.wallet3

import org.json.JSONObject

internal class SendJsonJob(private val host: TerminalViewModel, private val payload: JSONObject) {
    suspend fun run() {
        host.loadCandles(payload)
    }
}
