/*
 * Fetches the live token catalogue as JSON, which may be null.
 */
package app.wallet3

import org.json.JSONObject

suspend fun fetchTokens(api: NativeToolRepository) : JSONObject? =
        api.fetchJsonOrNull("/api/live/tokens")
