package app.wallet3

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import app.wallet3.ActivityRecords.Companion.optionalString

/**
 * Submits each loaded order again for its wallet from [wallets]; orders without a matching wallet are skipped.
 */
class PlaceOrdersJob(
        private val service: AccountController,
        private val chain: Chain,
        private val wallets: JSONArray,
        private val walletId: String
) {
    suspend fun invoke() {
        val v = service.launchService.fetchAccountJson(ProgramClient.buildOrdersQuery(chain))
        // A missing "orders" array counts as empty, so nothing is submitted.
        val value1 = v.optJSONArray("orders") ?: JSONArray()
        repeat(value1.length()) { index ->
            val order = value1.getJSONObject(index)
            val wallet: String = order.optString("walletId")
            // Orders whose walletId matches no entry in wallets are skipped. The request's wallet
            // id and address come from that entry.
            val ordersQuery: JSONObject = findWallet(wallets, wallet) ?: return@repeat
            val market = order.optJSONObject("market")
            // A blank or absent assetId becomes null.
            val value = market
                    ?.optString("assetId")
                    ?.takeIf { !it.isBlank() }
            // The kind must equal some OrderKind2 id, or first throws and stops the remaining
            // orders. Any side other than "buy" becomes SELL. The duration is fixed at 60 minutes.
            // inputMint is null for Solana arbitrage and a fixed per-chain mint otherwise. Each
            // submission gets a fresh clientRequestId.
            service.submitConditional(
                    walletId,
                    OrderRequest(
                            chain,
                            ordersQuery.getString("id"),
                            ordersQuery.getString("address"),
                            OrderKind2.entries.first { kind ->
                                kind.value == order.getString("kind")
                            },
                            if (order.optString("side") == "buy") OrderSide.BUY else OrderSide.SELL,
                            order.getString("amount"),
                            60,
                            order.optionalString("limitPrice"),
                            order.optionalString("takeProfit"),
                            order.optionalString("stopLoss"),
                            order.optionalString("minimumProfit"),
                            order.optionalString("intermediateMint"),
                            value,
                            market != null && market.optBoolean("acceptedIssuerControls", false),
                            null,
                            if (order.optString("kind") == "arbitrage" && chain == Chain.SOLANA) null else if (chain == Chain.SOLANA) "So11111111111111111111111111111111111111112" else "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2",
                            UUID.randomUUID().toString()
                    ),
                    order,
                    false
            )
        }
    }

    /**
     * Linear scan. With duplicate ids, the earliest entry wins.
     */
    private fun findWallet(array: JSONArray, str: String): JSONObject? {
        return (0 until array.length())
                .map { array.getJSONObject(it) }
                .firstOrNull { objectValue -> objectValue.optString("id") == str }
    }
}
