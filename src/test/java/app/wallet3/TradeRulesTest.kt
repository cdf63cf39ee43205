/*
 * Tests the checks TradeHandoffService makes in validate, on a TradingRequest, and in parseReview,
 * on a server review body. request builds a Solana spot sell with plain defaults, and each case
 * overrides one field to reach one refusal. refusal gives the thrown message, or null when the
 * block completes. The review test copies one prepared body per case through toString, so a put on
 * a copy leaves base unchanged. It then reads the native summary lines for the converted amounts.
 */
package app.wallet3

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks a trade request and the service's review pass before any wallet is asked to sign. */
class TradeRulesTest {
    /**
     * 32 characters, the same as the request address and the review's taker, so the taker check
     * passes unless a case changes one of them.
     */
    private val wallet = "11111111111111111111111111111111"
    /**
     * Passed twice to each request and used as the review id, so any id comparison between request
     * and review matches.
     */
    private val id = "7c9e6679-7425-40de-944b-e07fc1f90ae7"

    /**
     * Side is always SELL and the twelfth constructor argument is always null; controls false
     * means issuer controls are not accepted.
     */
    private fun request(chain: Chain = Chain.SOLANA, kind: OrderKind = OrderKind.SPOT, amount: String = "1", assetId: String? = null,
                        controls: Boolean = false, mint: String? = null, profit: String? = null, limit: String? = null, address: String = wallet) =
        TradingRequest(chain, id, address, kind, Side.SELL, amount, assetId, controls, mint, profit, limit, null, id)

    /**
     * runCatching catches any Throwable, so a block that completes and one that throws without a
     * message both give null.
     */
    private fun refusal(block: () -> Unit): String? = runCatching(block).exceptionOrNull()?.message

    @Test
    fun malformedRequestsAreRefusedBeforeAnyCall() {
        val validate = { r: TradingRequest -> TradeHandoffService.validate(r) }
        // A leading zero is refused as not plain, even though the value is positive.
        assertEquals("Enter a positive plain decimal amount or price.", refusal { validate(request(amount = "01")) })
        // "1." plus 29 digits is 31 characters, well formed, so only the length rule refuses it.
        assertEquals("The amount is too long.", refusal { validate(request(amount = "1." + "1".repeat(29))) })
        // Ethereum with a 32-character Solana-style address fails the wallet check before any
        // other rule.
        assertEquals("Choose a valid signing wallet.", refusal { validate(request(chain = Chain.ETHEREUM)) })
        // A well-formed 0x address with 40 hex digits still fails, because no asset is given.
        assertEquals("Robinhood trading currently requires a verified Stock Token.", refusal { validate(request(chain = Chain.ROBINHOOD, address = "0x" + "a".repeat(40))) })
        assertEquals("Solana spot trades do not use an EVM token approval.", refusal { validate(request(kind = OrderKind.APPROVAL)) })
        // An asset id alone fails because controls stays false.
        assertEquals("Select an official RWA asset and accept its issuer controls.", refusal { validate(request(assetId = "xs-aaplx-sol")) })
        assertEquals("Choose a positive minimum profit.", refusal { validate(request(kind = OrderKind.ATOMIC_CYCLE)) })
        // A profit is set here so that the exact-mint rule is the one that fails.
        assertEquals("Choose an exact intermediate SPL token mint.", refusal { validate(request(kind = OrderKind.ATOMIC_CYCLE, profit = "0.1", mint = "JUP")) })
        assertEquals("A profit floor applies only to an atomic cycle.", refusal { validate(request(profit = "0.1")) })
        // A limit on a spot trade passes: null means no exception.
        assertEquals(null, refusal { validate(request(limit = "150")) })
    }

    @Test
    fun aReviewForAnotherWalletKindOrStaleStateIsRefused() {
        // Expiry is one minute ahead; the amounts are in lamports.
        val base = JSONObject().put("id", id).put("state", "prepared").put("expires", System.currentTimeMillis() + 60_000)
            .put("taker", wallet).put("kind", "spot").put("transaction", "AQID").put("amount", "1000000000").put("minimum", "149000000")
            .put("networkFeeLamports", 5000)
        fun parse(body: JSONObject, fresh: Boolean = true) = TradeHandoffService.parseReview("s", request(), body, fresh)
        assertEquals("The reviewed Solana signing wallet differs.", refusal { parse(JSONObject(base.toString()).put("taker", "2".repeat(32))) })
        assertEquals("The server returned a different trade kind.", refusal { parse(JSONObject(base.toString()).put("kind", "atomic-arbitrage")) })
        assertEquals("The server returned an unsupported trade state.", refusal { parse(JSONObject(base.toString()).put("state", "pending")) })
        // An expiry of 1 millisecond after the epoch is always in the past.
        val expired = JSONObject(base.toString()).put("expires", 1)
        assertEquals("The server review is no longer prepared.", refusal { parse(expired) })
        // Listing and reconciling read any known state, an expired review included.
        assertEquals(1L, parse(expired, fresh = false).expires)
        assertEquals("The server returned an unexpected RWA trade.", refusal { parse(JSONObject(base.toString()).put("rwa", JSONObject())) })
        val lines = parse(base).summary.filterIsInstance<NativeReviewLine>().associate { it.label to it.value }
        // 1000000000 lamports divided by 10^9 is 1, shown without trailing zeros.
        assertEquals("1 SOL", lines["Exact input"])
        // 149000000 divided by 10^9 gives 0.149.
        assertEquals("0.149 SOL", lines["Encoded minimum return"])
    }
}
