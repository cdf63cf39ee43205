/*
 * Posts [payload] through the holder under the "handoff-unknown" label for the given wallet,
 * address and session.
 */
package app.wallet3

import org.json.JSONObject

class TransferHandoff(
    private val service: ProgramClient,
    private val walletId: String,
    private val address: String,
    private val sessionId: String,
    private val payload: JSONObject
) {
    suspend operator fun invoke() {
        try {
            // Any Exception from the post is swallowed here.
            service.holder.postJson(walletId, address, sessionId, "handoff-unknown", payload)
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
