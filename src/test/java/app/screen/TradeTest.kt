package app.screen

import app.wallet3.PreparedNativeTrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.sanvio.app.NativeApplication

/** The Trade page: an order reviewed, signed by the user's wallet and handed to the service. */
@RunWith(RobolectricTestRunner::class)
class TradeTest : StandInTest() {
    /** Signs in, makes the user's wallet on the network and opens the pool's order form. */
    private fun openOrderForm(email: String, network: String, pool: String) {
        screen.signIn(email) { server.lastCode(email) }
        screen.tap("nav-markets")
        screen.tap(network)
        screen.tap("nav-wallets")
        screen.tap("New wallet")
        screen.waitFor("the wallet") { screen.screen().contains("\"Wallet 1 ") }
        screen.tap("nav-markets")
        screen.waitFor("the pools") { screen.shows(pool) }
        screen.tap(pool)
        screen.waitFor("the order form") { screen.screen().contains("\"From Wallet 1 (") }
    }

    @Test
    fun aMarketOrderIsReviewedSignedByTheWalletAndHandedOffOnce() {
        openOrderForm("tom@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%")
        screen.tap("submit-trade")
        screen.waitFor("the amount check") { screen.shows("Enter a positive plain decimal amount or price.") }
        screen.type("field-trade-side", "sell")
        screen.type("field-trade-amount", "0.5")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        assertTrue(screen.shows("0.5 SOL") && screen.shows("74.749375 USDC"))
        val trade = activity.viewModel.value.pendingTrade!!
        screen.tap("Confirm transaction")
        screen.waitFor("the handoff") { screen.shows("Transaction status: submitted. Check Activity for confirmation.") }

        // The service took the transaction signed by the wallet; the journal keeps the handed-off review.
        val subject = trade.ownerSubject
        val journal = screen.app { (activity.application as NativeApplication).journal.loadAsync(subject) }.getOrThrow() as List<*>
        val entry = journal.map { it as org.json.JSONObject }.single { it.getString("id") == trade.id }
        assertEquals("recorded-submitted", entry.getString("phase"))
        assertTrue(entry.getJSONObject("body").getBoolean("handoffAttempted"))
        screen.tap("Open navigation")
        screen.tap("Activity")
        screen.waitFor("the trade's row") { screen.screen().contains("Spot sell 0.5") && screen.screen().contains("submitted") }
        // Check transaction reads the trade's state from the service; View receipt opens its transaction on the explorer.
        screen.tap("Check transaction")
        screen.waitFor("the confirmation") { screen.shows("Transaction status: confirmed.") }
        val signature = entry.getJSONObject("body").getJSONObject("review").getString("signature")
        screen.tap("View receipt")
        assertEquals("https://solscan.io/tx/$signature", screen.awaitOpenedLink("the receipt"))
        // A new screen lists the recorded trade again from the journal under History.
        val restarted = ScreenDriver(ScreenDriver.start())
        restarted.tap("nav-wallets")
        restarted.tap("History")
        restarted.waitFor("the recorded trade") { restarted.screen().contains("Spot sell 0.5") }

        // The same review is not handed to the wallet twice, and an expired one not at all.
        val repository = activity.viewModel.value.accountRepository
        val again = screen.app { repository.handoff(trade, true) }.exceptionOrNull()
        assertEquals("This wallet handoff was already attempted. Check its recorded status before creating another trade.", again?.message)
        val expired = PreparedNativeTrade(trade.ownerSubject, trade.request, trade.id, System.currentTimeMillis() - 1, trade.state, ArrayList(trade.summary), trade.detail, trade.serializedReview)
        assertEquals("Prepare a fresh trade review.", screen.app { repository.handoff(expired, true) }.exceptionOrNull()?.message)
    }

    @Test
    fun anEthereumOrderIsAuthorizedSentByTheWalletAndItsHashAttached() {
        openOrderForm("uma@example.com", "network-ethereum", "E WETH/USDC Uniswap v3 3412.5 -0.80%")
        screen.type("field-trade-side", "sell")
        screen.type("field-trade-amount", "0.1")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        assertTrue(screen.shows("0.1 ETH") && screen.shows("339.54375 USDC") && screen.shows("0.004 ETH"))
        val trade = activity.viewModel.value.pendingTrade!!
        screen.tap("Confirm transaction")
        screen.waitFor("the handoff") { screen.shows("Transaction status: submitted. Check Activity for confirmation.") }

        // The wallet sent the reviewed transaction; its hash is attached and kept in the journal.
        val subject = trade.ownerSubject
        val journal = screen.app { (activity.application as NativeApplication).journal.loadAsync(subject) }.getOrThrow() as List<*>
        val body = journal.map { it as org.json.JSONObject }.single { it.getString("id") == trade.id }.getJSONObject("body")
        assertTrue(body.getBoolean("hashAttached"))
        val sent = server.chain.getValue(body.getString("hash"))
        assertTrue(sent.getString("from").equals(trade.request.walletAddress, ignoreCase = true))
        assertEquals("0x16345785d8a0000", sent.getString("value"))
    }

    @Test
    fun anArbitrageCycleIsReviewedForItsMinimumProfit() {
        openOrderForm("val@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%")
        screen.tap("trade-mode-arbitrage")
        screen.waitFor("the arbitrage form") { screen.shows("Arbitrage order") }
        screen.type("field-trade-amount", "1")
        screen.type("field-trade-mint", "JUP")
        screen.type("field-trade-profit", "0.02")
        screen.tap("submit-trade")
        screen.waitFor("the mint check") { screen.shows("Choose an exact intermediate SPL token mint.") }
        screen.type("field-trade-mint", "JUPyiwrYJFskUPiHa7hkeR8VUtAeFoSYbKedZNsDvCN")
        screen.tap("submit-trade")
        screen.waitFor("the route's refusal") { screen.shows("No cycle through JUP returns the minimum profit now.") }
        screen.type("field-trade-profit", "0.01")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        assertTrue(screen.shows("1 SOL") && screen.shows("1.01 SOL") && screen.shows("0.00001 SOL"))
    }
}
