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
    @Test
    fun aMarketOrderIsReviewedSignedByTheWalletAndHandedOffOnce() {
        screen.signIn("tom@example.com") { server.lastCode("tom@example.com") }
        screen.tap("New wallet")
        screen.waitFor("the wallet") { screen.screen().contains("\"Wallet 1 ") }
        screen.tap("nav-markets")
        screen.waitFor("the pools") { screen.shows("S SOL/USDC Orca 150.25 +2.40%") }
        screen.tap("S SOL/USDC Orca 150.25 +2.40%")
        screen.waitFor("the order form") { screen.screen().contains("\"From Wallet 1 (") }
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

        // The same review is not handed to the wallet twice, and an expired one not at all.
        val repository = activity.viewModel.value.accountRepository
        val again = screen.app { repository.handoff(trade, true) }.exceptionOrNull()
        assertEquals("This wallet handoff was already attempted. Check its recorded status before creating another trade.", again?.message)
        val expired = PreparedNativeTrade(trade.ownerSubject, trade.request, trade.id, System.currentTimeMillis() - 1, trade.state, ArrayList(trade.summary), trade.detail, trade.serializedReview)
        assertEquals("Prepare a fresh trade review.", screen.app { repository.handoff(expired, true) }.exceptionOrNull()?.message)
    }
}
