/*
 * Reads the account cross-chain flag: a missing or unconvertible "enabled" gives false, but a
 * missing "config" object throws.
 */
package app.wallet3

import org.json.JSONObject

internal class CrossChainEnabledFetcher(
    private val accountService: WalletApi
) {
    suspend fun fetch(): Boolean =
        accountService.api.performApiCall(
            path = "/api/account/crosschain",
            allowNotFound = true
        )
            .getJSONObject("config")
            .optBoolean("enabled", false)
}
