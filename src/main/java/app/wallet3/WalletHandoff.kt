/*
 * Posts [payload] to the handoff recorder, keyed by the request's owner, a liquidity key for its
 * chain and its id, and labelled "handoff-unknown".
 */
package app.wallet3

import org.json.JSONObject

class WalletHandoff(
        private val service: IntentBuilder,
        private val request: PreparedNativeLiquidity,
        private val payload: JSONObject
) {
    suspend operator fun invoke() {
        // Exceptions from the post are dropped here.
        try {
            service.handoffRecorder.postJson(
                    request.ownerSubject,
                    IntentBuilder.liquidityKey(request.request.chain),
                    request.id,
                    "handoff-unknown",
                    payload
            )
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
