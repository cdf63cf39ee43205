/*
 * Posts the signed JSON payload through the client; any Exception from the call is caught and
 * discarded.
 */
package app.wallet3

import org.json.JSONObject

suspend fun AccountRepository.submitRequest(identifier: String, token: String, signature: String, publicKey: String, payload: JSONObject) {
    try {
        client.postJson(identifier, token, signature, publicKey, payload)
    } catch (error: Exception) {
        // failures are ignored
    }
}
