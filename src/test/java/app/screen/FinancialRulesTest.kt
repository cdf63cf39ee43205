/*
 * Checks the activity engine's rules through the view model of the terminal's activity. It covers
 * the errors of conditional order forms: caps, bracket targets, supported tokens, the intermediate
 * mint and duration. It checks that an unknown review cannot be confirmed, and that rows link to
 * an explorer only for a non-blank hash. It also covers the cross-chain deposit flow's amount,
 * address and expiry checks.
 */
package app.screen

import app.wallet3.ActivityRecords
import app.wallet3.Asset
import app.wallet3.ConditionalContext
import app.wallet3.CrossChainDepositFlow
import app.wallet3.Network2
import app.wallet3.Recorded
import app.wallet3.TradeMode
import app.wallet3.WalletUi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the activity engine's order forms, reviews and rows rest on, through the engine the terminal creates. */
@RunWith(RobolectricTestRunner::class)
class FinancialRulesTest : StandInTest() {
    /**
     * A Solana wallet for the form's wallet map; its address also serves as an Ethereum address
     * that must be refused.
     */
    private val wallet = WalletUi("7c9e6679-7425-40de-944b-e07fc1f90ae7", "Main", Network2.Solana, "7xKXtg2CW87d97TXJSDpbD5jBkheTqA83TZRuJosgAsU", "—", "primary", true)
    private val sol = "So11111111111111111111111111111111111111112"

    /** The error of a conditional order form with the values, or null when it may be reviewed. */
    private fun orderError(mode: TradeMode, token: String = sol, vararg values: Pair<String, String>): String? {
        // Each form starts with the wallet, 60 minutes and monitor delivery; the extra pairs come
        // after, so a later "minutes" replaces the 60 in the linked map.
        val context = ConditionalContext(Network2.Solana, linkedMapOf(wallet.id to wallet), mode, null, token,
            linkedMapOf("walletId" to wallet.id, "minutes" to "60", "delivery" to "monitor", *values))
        return activity.viewModel.value.records.openOrderForm(context).error
    }

    @Test
    fun conditionalOrdersKeepTheirCapsTargetsTokenAndDuration() {
        assertEquals(null, orderError(TradeMode.Limit, sol, "side" to "buy", "amount" to "100", "limitPrice" to "140"))
        assertEquals("The order input exceeds the supported native or USDC cap.", orderError(TradeMode.Limit, sol, "side" to "sell", "amount" to "0.02", "limitPrice" to "160"))
        // Equal take profit and stop loss fail, so take profit must be strictly greater.
        assertEquals("Take profit must exceed stop loss.", orderError(TradeMode.Bracket, sol, "amount" to "0.01", "takeProfit" to "150", "stopLoss" to "150"))
        assertEquals("This chart token has no native conditional spot adapter.", orderError(TradeMode.Limit, "JUPyiwrYJFskUPiHa7hkeR8VUtAeFoSYbKedZNsDvCN", "side" to "buy", "amount" to "1", "limitPrice" to "1"))
        assertEquals("Choose the exact intermediate SPL mint.", orderError(TradeMode.Profit, sol, "amount" to "0.01", "minimumProfit" to "0.001", "intermediateMint" to "JUP"))
        // 1441 minutes is refused as a duration, while the default 60 passes.
        assertEquals("Choose a supported duration.", orderError(TradeMode.Limit, sol, "side" to "buy", "amount" to "1", "limitPrice" to "140", "minutes" to "1441"))
    }

    @Test
    fun aReviewIsConfirmedOnceAndRowsLinkOnlyAKnownHash() {
        val records = activity.viewModel.value.records
        // An unknown review id fails with the consumed-or-expired message.
        assertEquals("This review was consumed or expired. Check Activity before another send.",
            screen.app { records.processReview("financial-review-unknown") }.exceptionOrNull()?.message)
        fun row(network: Network2, hash: String) = ActivityRecords.activityRow("r", Recorded("s", "/api/account/transfers", null, network, JSONObject().put("hash", hash), "t"))
        assertEquals("https://etherscan.io/tx/0xab", row(Network2.Ethereum, "0xab").explorerUrl)
        assertEquals("https://nearblocks.io/txns/abc", row(Network2.Near, "abc").explorerUrl)
        // A blank hash gives no explorer link.
        assertEquals(null, row(Network2.Solana, " ").explorerUrl)
    }

    @Test
    fun transferAmountsAndAddressesFollowTheirChain() {
        assertEquals("The amount has too many decimal places.", CrossChainDepositFlow.amountError("0.0000000001", Asset.SOLANA))
        // Zero is below the allowed range, which starts above zero.
        assertEquals("Use more than zero and at most 1000000 ETH.", CrossChainDepositFlow.amountError("0", Asset.ETHEREUM))
        // Eighteen decimal places pass for Ethereum, while ten are already too many for Solana.
        assertEquals(null, CrossChainDepositFlow.amountError("0.000000000000000001", Asset.ETHEREUM))
        // The Solana wallet's address is not accepted as an Ethereum address.
        assertEquals(false, CrossChainDepositFlow.isValidAddress(Asset.ETHEREUM, wallet.address, false))
        assertEquals(true, CrossChainDepositFlow.isValidAddress(Asset.ROBINHOOD, "0x" + "a".repeat(40), false))
        // A review whose expiry is the current time is already refused as expired.
        assertEquals("This review expired. Request a fresh one.", runCatching { CrossChainDepositFlow.requireNotExpired(System.currentTimeMillis()) }.exceptionOrNull()?.message)
    }
}
