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
        // Every test starts signed in, since the wallet and the order form need an account.
        screen.signIn(email) { server.lastCode(email) }
        screen.tap("nav-markets")
        // The network is chosen on the markets page before the wallet is made, so the new wallet
        // belongs to it.
        screen.tap(network)
        screen.tap("nav-wallets")
        screen.tap("New wallet")
        // The quote before Wallet in the pattern anchors the match to the start of a label in the
        // dump.
        screen.waitFor("the wallet") { screen.screen().contains("\"Wallet 1 ") }
        screen.tap("nav-markets")
        screen.waitFor("the pools") { screen.shows(pool) }
        screen.tap(pool)
        // The form is ready once its source wallet label names the new wallet.
        screen.waitFor("the order form") { screen.screen().contains("\"From Wallet 1 (") }
    }

    /** Opens the pool's order form in the conditional mode and returns the form's id. */
    private fun openConditionalForm(email: String, network: String, pool: String, mode: String, title: String): String {
        openOrderForm(email, network, pool)
        // The mode tab's tag is built from the mode name, such as trade-mode-limit.
        screen.tap("trade-mode-$mode")
        screen.waitFor("the $mode form") { screen.shows(title) }
        // The form id is read from the view model because conditional forms tag their fields with
        // it, as in field-<id>-amount.
        return activity.viewModel.value.uiState.value.tradeForm!!.id
    }

    @Test
    fun aRobinhoodStockTokenOrderIsSignedByTheAccountsEvmWalletAndConfirmed() {
        // The pool is tapped by its full list text, price and daily change included.
        openOrderForm("rob@example.com", "network-robinhood", "R AAPL/ETH Robinhood CLMM 0.0672 +0.40%")
        // The pool's base token is Robinhood's AAPL issuer product, whose controls the order accepts.
        screen.waitFor("the issuer controls") { screen.screen().contains("#field-trade-issuer ") }
        screen.type("field-trade-amount", "100")
        screen.type("field-trade-issuer", "true")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        // The review must name the amount in USDG and the reviewed issuer product.
        assertTrue(screen.shows("100 USDG") && screen.shows("Reviewed for rh-aapl-hood"))
        screen.tap("Confirm transaction")
        screen.waitFor("the handoff") { screen.shows("Transaction status: submitted. Check Activity for confirmation.") }
        checkInActivity("Spot buy 100", "Transaction status: confirmed.")
        // Its network fee left the wallet's Robinhood balance.
        screen.tap("nav-wallets")
        screen.waitFor("the Robinhood balance") { screen.shows("0.9998 ETH") }
    }

    @Test
    fun aMarketOrderIsReviewedSignedByTheWalletAndHandedOffOnce() {
        openOrderForm("tom@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%")
        // The new wallet's balance, as the service credited it.
        screen.tap("nav-wallets")
        // Checks the starting balance so that the 0.5 drop after the sell can be told.
        screen.waitFor("the balance") { screen.shows("10 SOL") }
        screen.tap("nav-trade")
        // Submitting with no amount must stop at the amount check.
        screen.tap("submit-trade")
        screen.waitFor("the amount check") { screen.shows("Enter a positive plain decimal amount or price.") }
        screen.choose("field-trade-side", "Sell SOL")
        screen.type("field-trade-amount", "0.5")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        // 0.5 × 150.25 = 75.125, and 74.749375 is 0.5% under it (75.125 × 0.995).
        assertTrue(screen.shows("0.5 SOL") && screen.shows("74.749375 USDC"))
        // Kept before confirming, since its id, owner and review are read after the handoff.
        val trade = activity.viewModel.value.pendingTrade!!
        screen.tap("Confirm transaction")
        screen.waitFor("the handoff") { screen.shows("Transaction status: submitted. Check Activity for confirmation.") }

        // The service took the transaction signed by the wallet; the journal keeps the handed-off review.
        val subject = trade.ownerSubject
        // loadAsync runs through screen.app and returns the owner's journal entries as JSON
        // objects.
        val journal = screen.app { (activity.application as NativeApplication).journal.loadAsync(subject) }.getOrThrow() as List<*>
        // single fails if the trade's id is missing or recorded more than once.
        val entry = journal.map { it as org.json.JSONObject }.single { it.getString("id") == trade.id }
        assertEquals("recorded-submitted", entry.getString("phase"))
        assertTrue(entry.getJSONObject("body").getBoolean("handoffAttempted"))
        screen.tap("Open navigation")
        screen.tap("Activity")
        // The row must show both the trade and its submitted state before it is checked.
        screen.waitFor("the trade's row") { screen.screen().contains("Spot sell 0.5") && screen.screen().contains("submitted") }
        // Check transaction reads the trade's state from the service; View receipt opens its transaction on the explorer.
        screen.tap("Check transaction")
        screen.waitFor("the confirmation") { screen.shows("Transaction status: confirmed.") }
        // The confirmed sell left the wallet's balance.
        screen.tap("nav-wallets")
        // 10 − 0.5 = 9.5 once the sell is confirmed.
        screen.waitFor("the balance after the sell") { screen.shows("9.5 SOL") }
        screen.tap("Open navigation")
        screen.tap("Activity")
        // The signature comes from the review stored in the journal entry's body.
        val signature = entry.getJSONObject("body").getJSONObject("review").getString("signature")
        screen.tap("View receipt")
        // The receipt link must end with that same signature.
        assertEquals("https://solscan.io/tx/$signature", screen.awaitOpenedLink("the receipt"))
        // A new screen lists the recorded trade again from the journal under History.
        val restarted = ScreenDriver(ScreenDriver.start())
        restarted.tap("nav-wallets")
        restarted.tap("History")
        restarted.waitFor("the recorded trade") { restarted.screen().contains("Spot sell 0.5") }

        // The same review is not handed to the wallet twice, and an expired one not at all.
        val repository = activity.viewModel.value.accountRepository
        // Handing the same reviewed trade off again must be refused, not sent a second time.
        val again = screen.app { repository.handoff(trade, true) }.exceptionOrNull()
        assertEquals("This wallet handoff was already attempted. Check its recorded status before creating another trade.", again?.message)
        // A copy of the trade with its fourth argument set one millisecond before now, so its
        // review is already out of date.
        val expired = PreparedNativeTrade(trade.ownerSubject, trade.request, trade.id, System.currentTimeMillis() - 1, trade.state, ArrayList(trade.summary), trade.detail, trade.serializedReview)
        assertEquals("Prepare a fresh trade review.", screen.app { repository.handoff(expired, true) }.exceptionOrNull()?.message)
    }

    @Test
    fun anEthereumOrderIsAuthorizedSentByTheWalletAndItsHashAttached() {
        openOrderForm("uma@example.com", "network-ethereum", "E WETH/USDC Uniswap v3 3412.5 -0.80%")
        screen.choose("field-trade-side", "Sell WETH")
        screen.type("field-trade-amount", "0.1")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        // 0.1 × 3412.5 = 341.25, and 339.54375 is 0.5% under it; 0.004 ETH is a third amount the
        // review must show.
        assertTrue(screen.shows("0.1 ETH") && screen.shows("339.54375 USDC") && screen.shows("0.004 ETH"))
        val trade = activity.viewModel.value.pendingTrade!!
        screen.tap("Confirm transaction")
        screen.waitFor("the handoff") { screen.shows("Transaction status: submitted. Check Activity for confirmation.") }

        // The wallet sent the reviewed transaction; its hash is attached and kept in the journal.
        val subject = trade.ownerSubject
        val journal = screen.app { (activity.application as NativeApplication).journal.loadAsync(subject) }.getOrThrow() as List<*>
        // The entry's body holds the attached hash and whether it was attached.
        val body = journal.map { it as org.json.JSONObject }.single { it.getString("id") == trade.id }.getJSONObject("body")
        assertTrue(body.getBoolean("hashAttached"))
        val sent = server.chain.getValue(body.getString("hash"))
        // Hex addresses may differ in letter case, so the sender is compared ignoring case.
        assertTrue(sent.getString("from").equals(trade.request.walletAddress, ignoreCase = true))
        assertEquals("0x16345785d8a0000", sent.getString("value"))
    }

    @Test
    fun aLimitOrderIsMonitoredAndItsTriggeredTradeReviewedFromActivity() {
        val form = openConditionalForm("lou@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%", "limit", "Solana Limit order")
        screen.type("field-$form-amount", "1")
        // A limit of 200 against the book's 150.25 makes the target met at once.
        screen.type("field-$form-limitPrice", "200")
        screen.tap("submit-$form")
        screen.waitFor("the target review") { screen.shows("Review limit target") }
        screen.tap("Create monitored order")
        screen.waitFor("the order") { screen.shows("Monitored target created. Review a triggered transaction from Activity.") }
        screen.tap("Open navigation")
        screen.tap("Activity")
        screen.waitFor("the order's row") { screen.screen().contains("limit target") && screen.screen().contains("monitoring") }
        // The book's 150.25 is under the limit: checking reads the met target and prepares its trade.
        screen.tap("Check transaction")
        screen.waitFor("the triggered trade") { screen.shows("Review triggered trade") }
        screen.tap("Confirm transaction")
        // Both the message and a quoted submitted state in the dump must appear before the handoff
        // counts as done.
        screen.waitFor("the handoff") { screen.shows("Conditional trade recorded: submitted.") && screen.screen().contains("\"submitted\"") }
        // View receipt opens the signed trade on the explorer.
        val trade = screen.app { activity.viewModel.value.accountRepository.reviews() }.getOrThrow() as List<*>
        // parseReview reads the signature from the stored review for the receipt check.
        val signature = (trade.single() as PreparedNativeTrade).parseReview().getString("signature")
        screen.tap("View receipt")
        assertEquals("https://solscan.io/tx/$signature", screen.awaitOpenedLink("the receipt"))
    }

    @Test
    fun activityRecoversTheAccountsOrdersFromTheJournalAndShowsNoOtherAccounts() {
        val form = openConditionalForm("max@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%", "bracket", "Solana Bracket order")
        screen.type("field-$form-amount", "0.005")
        screen.type("field-$form-takeProfit", "140")
        // Take profit 140 under stop loss 150 breaks the form's rule, seen in the view model's
        // error.
        screen.type("field-$form-stopLoss", "150")
        screen.waitFor("the target check") { activity.viewModel.value.uiState.value.tradeForm?.error == "Take profit must exceed stop loss." }
        screen.type("field-$form-takeProfit", "180")
        // 180 above 120 satisfies the rule, so the form can be submitted.
        screen.type("field-$form-stopLoss", "120")
        screen.tap("submit-$form")
        screen.waitFor("the target review") { screen.shows("Review bracket target") }
        screen.tap("Create monitored order")
        screen.waitFor("the order") { screen.shows("Monitored target created. Review a triggered transaction from Activity.") }

        // A restarted screen finds the order in the journal; its state is read from the service.
        val restarted = ScreenDriver(ScreenDriver.start())
        restarted.tap("Open navigation")
        restarted.tap("Activity")
        restarted.waitFor("the recovered order") { restarted.screen().contains("bracket target") && restarted.screen().contains("monitoring") }
        restarted.tap("Check transaction")
        // Checking reads the target as not ready, so no trade is signed and the order stays
        // recorded.
        restarted.waitFor("the order's status") { restarted.shows("The target is not ready for a fresh trade review. The order remains recorded; no transaction was signed.") }
        // Another account signed in on the device sees none of it.
        restarted.tap("nav-wallets")
        restarted.tap("Sign out")
        restarted.signIn("ned@example.com") { server.lastCode("ned@example.com") }
        restarted.tap("Open navigation")
        restarted.tap("Activity")
        // Absence can't be waited for, so the screen is left to settle before it is checked once.
        restarted.idle()
        check(!restarted.screen().contains("bracket target")) { restarted.screen() }
    }

    @Test
    fun aReservedOrderIsSignedOnItsConfirmedNonceAccount() {
        val form = openConditionalForm("rex@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%", "limit", "Solana Limit order")
        screen.type("field-$form-amount", "1")
        // A limit of 120 under the book's 150.25 keeps this target unmet.
        screen.type("field-$form-limitPrice", "120")
        // This delivery choice needs a nonce account first, so the first review creates it.
        screen.choose("field-$form-delivery", "Sign exact future transactions now")
        screen.tap("submit-$form")
        screen.waitFor("the nonce review") { screen.shows("Create owned Solana nonce") }
        screen.tap("Confirm transaction")
        screen.waitFor("the nonce setup") { screen.shows("Nonce setup recorded. Check its receipt before preparing the reserved order.") }
        // Until the nonce receipt is confirmed, the form tells the user to wait and check it.
        assertEquals("Wait for the nonce setup receipt, then check it in Activity before reserving this order.", activity.viewModel.value.uiState.value.tradeForm!!.message)
        // Its confirmed receipt readies the order form, which then reserves the signed future transaction.
        checkInActivity("Owned Solana nonce", "Owned nonce status: confirmed.")
        screen.tap("nav-trade")
        // The same form, resubmitted after the confirmed receipt, now reserves the order.
        screen.tap("submit-$form")
        screen.waitFor("the reserved review") { screen.shows("Review reserved limit order") }
        screen.tap("Confirm transaction")
        screen.waitFor("the armed order") { screen.shows("Reserved order recorded: armed. Monitor its nonce and final receipt in Activity.") }
    }

    @Test
    fun anEthereumReservedOrderIsSignedOnTheWalletsNextNonce() {
        val form = openConditionalForm("eve@example.com", "network-ethereum", "E WETH/USDC Uniswap v3 3412.5 -0.80%", "limit", "Ethereum Limit order")
        screen.type("field-$form-amount", "50")
        screen.type("field-$form-limitPrice", "3000")
        screen.choose("field-$form-delivery", "Sign exact future transactions now")
        screen.tap("submit-$form")
        // On this network the first review is already the reserved order, with no nonce setup
        // step.
        screen.waitFor("the reserved review") { screen.shows("Review reserved limit order") }
        screen.tap("Confirm transaction")
        screen.waitFor("the armed order") { screen.shows("Reserved order recorded: armed. Monitor its nonce and final receipt in Activity.") }
    }

    @Test
    fun anArbitrageSignalOpensItsCycleForReview() {
        openOrderForm("sid@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%")
        screen.tap("nav-arbitrage")
        // JUP/SOL costs 0.0061 on Raydium and sells for 0.00622 on Orca: 1.97%, 1.36% after both fees.
        screen.waitFor("the signal") { screen.shows("1.97% spread") && screen.shows("+1.36%") && screen.shows("Actionable") }
        screen.tap("Review opportunity")
        screen.waitFor("the cycle form") { screen.shows("Arbitrage order") }
        screen.type("field-trade-amount", "1")
        screen.type("field-trade-profit", "0.01")
        screen.tap("submit-trade")
        // The review shows 1.01 SOL, which is the amount 1 plus the minimum profit 0.01.
        screen.waitFor("the review") { screen.shows("Review transaction") && screen.shows("1.01 SOL") }
    }

    @Test
    fun anArbitrageCycleIsReviewedForItsMinimumProfit() {
        openOrderForm("val@example.com", "network-solana", "S SOL/USDC Orca 150.25 +2.40%")
        screen.tap("trade-mode-arbitrage")
        screen.waitFor("the arbitrage form") { screen.shows("Arbitrage order") }
        screen.type("field-trade-amount", "1")
        // A symbol, not an exact mint address, which the form refuses.
        screen.type("field-trade-mint", "JUP")
        screen.type("field-trade-profit", "0.02")
        screen.tap("submit-trade")
        screen.waitFor("the mint check") { screen.shows("Choose an exact intermediate SPL token mint.") }
        screen.type("field-trade-mint", "JUPyiwrYJFskUPiHa7hkeR8VUtAeFoSYbKedZNsDvCN")
        screen.tap("submit-trade")
        // A minimum profit of 0.02 on 1 SOL has no route now.
        screen.waitFor("the route's refusal") { screen.shows("No cycle through JUP returns the minimum profit now.") }
        screen.type("field-trade-profit", "0.01")
        screen.tap("submit-trade")
        screen.waitFor("the review") { screen.shows("Review transaction") }
        // With 0.01 the review shows the 1 SOL input, the 1.01 SOL floor, and 0.00001 SOL.
        assertTrue(screen.shows("1 SOL") && screen.shows("1.01 SOL") && screen.shows("0.00001 SOL"))
        // A restarted screen, signed in again from the stored session, shows the review still waiting for the wallet.
        val restarted = ScreenDriver(ScreenDriver.start())
        // The restarted screen must sign in from the stored session and show the same review.
        restarted.waitFor("the restored review") { restarted.shows("Review transaction") && restarted.shows("1.01 SOL") }
    }
}
