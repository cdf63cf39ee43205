/*
 * Fetches the native NEAR cross flag. A missing or unconvertible "enabled" means false, and a
 * missing "config" throws a JSONException.
 */
package app.wallet3

import org.json.JSONObject

internal class NativeNearCrossEnabledFetcher(
    private val accountService: WalletApi
) {
    suspend fun fetch(): Boolean =
        accountService.api.performApiCall(
            path = "/api/account/native-near-cross",
            allowNotFound = true
        )
            .getJSONObject("config")
            .optBoolean("enabled", false)
}
