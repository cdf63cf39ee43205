/*
 * Posts a JSON payload with token, chain and account ids through the handoff service's record
 * store.
 */
package app.wallet3

import org.json.JSONObject

internal class SubmitRequestJob(
    private val client: TradeHandoffService,
    private val url: String,
    private val token: String,
    private val chainId: String,
    private val accountId: String,
    private val payload: JSONObject,
) {
    suspend fun run() {
        // Every Exception, coroutine cancellation included, is swallowed, so callers never see a
        // failed post.
        try {
            client.recordStore.postJson(url, token, chainId, accountId, payload)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
