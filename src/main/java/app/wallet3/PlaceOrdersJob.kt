package app.wallet3

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Submits each loaded order again for its wallet from [wallets]; orders without a matching wallet are skipped.
 */
class PlaceOrdersJob(
        private val service: AccountController,
        private val chain: Chain2,
        private val wallets: JSONArray,
        private val walletId: String
) {
    suspend fun invoke() {
        val v = service.client.queryOrders(ProgramClient.buildOrdersQuery(chain))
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
            // orders. Any side other than "buy" becomes SELL. Slippage is fixed at 60 bps (0.6%).
            // inputMint is null for Solana arbitrage and a fixed per-chain mint otherwise. Each
            // submission gets a fresh clientRequestId.
            service.submitOrder(
                    walletId,
                    OrderRequest(
                            chain = chain,
                            walletId = ordersQuery.getString("id"),
                            walletAddress = ordersQuery.getString("address"),
                            kind = OrderKind2.entries.first { kind ->
                                kind.id == order.getString("kind")
                            },
                            side = if (order.optString("side") == "buy") OrderSide.BUY else OrderSide.SELL,
                            amount = order.getString("amount"),
                            slippageBps = 60,
                            limitPrice = AccountController.optionalString("limitPrice", order),
                            takeProfitPrice = AccountController.optionalString("takeProfit", order),
                            stopLossPrice = AccountController.optionalString("stopLoss", order),
                            minimumProfit = AccountController.optionalString("minimumProfit", order),
                            intermediateMint = AccountController.optionalString("intermediateMint", order),
                            assetId = value,
                            acceptedIssuerControls = market != null && market.optBoolean("acceptedIssuerControls", false),
                            referrer = null,
                            inputMint = if (order.optString("kind") == "arbitrage" && chain == Chain2.SOLANA) null else if (chain == Chain2.SOLANA) "So11111111111111111111111111111111111111112" else "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2",
                            clientRequestId = UUID.randomUUID().toString()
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
