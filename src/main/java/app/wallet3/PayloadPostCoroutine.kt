/*
 * Passes the JSON payload and its token, device and session identifiers unchanged to the
 * recorder's postJson.
 */
package app.wallet3

import org.json.JSONObject

suspend fun CrossChainDepositFlow.payloadPost(
    url: String,
    tokenId: String,
    deviceId: String,
    session: String,
    payload: JSONObject,
) {
    recorder.postJson(url, tokenId, deviceId, session, payload)
}
