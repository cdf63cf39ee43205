/*
 * Returns the client's JSON for that path as is, null included.
 */
package app.wallet3

/**
 * Fetches `/api/rwa`.
 */
class FetchRwaAssets(private val rwaClient: NativeToolRepository) {
    suspend fun invoke(): JsonValue? {
        return rwaClient.fetchJsonOrNull("/api/rwa")
    }
}
