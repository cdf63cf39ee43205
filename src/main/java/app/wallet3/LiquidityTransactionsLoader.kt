/*
 * Registers each venue order that is not already wrapped in the listener map as a Recorded item,
 * with a path and execution label chosen by the venue's ordinal.
 */
package app.wallet3

import org.json.JSONArray

/**
 * Records each liquidity transaction of [venue] that is not recorded yet.
 */
class LiquidityTransactionsLoader(
        private val service: AccountController,
        private val venue: LiquidityVenue,
        private val walletId: String
) {
    suspend fun invoke() {
        val v = service.api2.fetchOrders(venue)
        val value = v
                .optJSONArray(when (venue) {
                    LiquidityVenue.SOLANA -> "orders"
                    LiquidityVenue.ROBINHOOD -> "history"
                    else -> "trades"
                }) ?: JSONArray()
        // A missing array became an empty one, so nothing is registered then.
        repeat(value.length()) { index ->
            val item = value.getJSONObject(index)
            // For example, venue id "x" and item id "7" give "liquidity:x:7"; an item without "id"
            // throws and stops the loop.
            val key = "liquidity:" + venue.id + ":" + item.getString("id")
            // Only a ValueWrapper under the key counts as recorded, and the check holds
            // service.lock.
            val recorded = synchronized(service.lock) { service.listeners[key] is ValueWrapper }
            if (recorded) return@repeat
            // Both mappings go by declaration order, and any ordinal above 3 throws.
            val path = when (venue.ordinal) {
                0 -> "/api/account/solana"
                1 -> "/api/account/ethereum"
                2 -> "/api/account/liquidity/robinhood"
                3 -> "/api/account/transfers"
                else -> throw NoWhenBranchMatchedException()
            }
            val execution = when (venue.ordinal) {
                0 -> null
                1 -> "trade"
                2 -> "review"
                3 -> "transfer"
                else -> throw NoWhenBranchMatchedException()
            }
            service.registerListener(key, Recorded(walletId, path, execution, AccountController.recordedNetwork(venue.id), item, "Liquidity transaction"))
        }
    }
}
