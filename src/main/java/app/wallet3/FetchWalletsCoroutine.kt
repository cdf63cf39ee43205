/*
 * Returns the wallets array from an authenticated account API call.
 */
package app.wallet3

import org.json.JSONArray

suspend fun fetchWallets(account: AccountController) : JSONArray {
        return account.api.performApiCall("/api/account", null, authenticated = true).getJSONArray("wallets")
    }
