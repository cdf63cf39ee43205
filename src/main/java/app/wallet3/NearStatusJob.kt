/*
 * Asks the native NEAR endpoint for the status of prepared liquidity, sent as action "status" with
 * its id.
 */
package app.wallet3

import auth.JsonBuilder

internal class NearStatusJob(private val host: AccountController, private val request: PreparedNativeLiquidity) {
    suspend fun run() = host.api.performApiCall("/api/account/native-near", JsonBuilder.of("action", "status").put("id", request.id), true)
}
