/*
 * Drives the signed-in app through its Transfers, Liquidity and Launch tool forms with the screen
 * driver. Each test signs in, makes wallets on chosen networks, opens a tool from More, fills
 * fields by form-scoped tags, submits, confirms the review and checks the outcome on screen or in
 * Activity. Field and submit tags are built from the open form's id, so open must run before any
 * typing. Some tests read the view model's journal through the sign-in client to inspect the
 * prepared transfer or order, or call it directly with an altered request and check the refusal.
 */
package app.screen

import app.wallet3.ToolKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Launch, Liquidity and Transfers tools: their forms reviewed, signed by the user's wallets and recorded in Activity. */
@RunWith(RobolectricTestRunner::class)
class FinancialToolsTest : StandInTest() {
    /** Signs in and makes the user's wallets: one a network, in order. */
    private fun signInWithWallets(email: String, vararg networks: String) {
        // The code is passed as a lambda because the driver asks for it only after Continue has
        // sent it and the code field shows.
        screen.signIn(email) { server.lastCode(email) }
        // A network may repeat: choosing the same one twice makes two wallets on it. index + 1 is
        // the number the new wallet's name should carry, so each pass waits for its own wallet
        // before the next network is chosen.
        networks.forEachIndexed { index, network ->
            screen.tap("nav-markets")
            screen.tap(network)
            screen.tap("nav-wallets")
            screen.tap("New wallet")
            // Screen text quotes each node's text, so the opening quote and trailing space match
            // only a node whose text begins with exactly "Wallet N ", which keeps Wallet 1 from
            // matching Wallet 10.
            screen.waitFor("wallet ${index + 1}") { screen.screen().contains("\"Wallet ${index + 1} ") }
        }
    }

    /** Opens the tool from the More page and returns its form's id. */
    private fun open(tool: ToolKind): String {
        screen.tap("Open navigation")
        screen.tap("More")
        screen.tap("${tool.title} ${tool.detail}")
        screen.waitFor("the ${tool.title} form") { activity.viewModel.value.uiState.value.toolForm != null }
        return activity.viewModel.value.uiState.value.toolForm!!.id
    }

    /**
     * Null both when the form has no error and when no form is open, so a wait on a given message
     * also waits for validation to run after typing.
     */
    private fun formError() = activity.viewModel.value.uiState.value.toolForm?.error

    /** The listed wallet the test picks, and its label in the Transfers form's wallet pickers. */
    private fun wallet(pick: (app.wallet3.WalletUi) -> Boolean) = activity.viewModel.value.uiState.value.wallets.map { it as app.wallet3.WalletUi }.single(pick)
    /**
     * Must equal the picker's option text, since choose taps the option by its exact or leading
     * text; for example, Wallet 2 at an address starting 0xabcdef12 reads "Wallet 2 ·
     * 0xabcdef12…".
     */
    private fun label(wallet: app.wallet3.WalletUi) = "${wallet.name} · ${wallet.address.take(8)}…"

    /** The account's one recorded transfer, from the journal. */
    private fun recordedTransfer() = (screen.app { activity.viewModel.value.records.clock.listNativeTransfers() }.getOrThrow() as List<*>).single() as app.wallet3.PreparedNativeTransfer

    @Test
    fun aTransferBetweenTwoOwnWalletsIsReviewedSignedAndRecorded() {
        // New wallet on Solana again makes the user's second Solana wallet, which receives.
        signInWithWallets("tia@example.com", "network-solana", "network-solana")
        val second = wallet { it.name == "Wallet 2" }
        assertEquals(app.wallet3.Network2.Solana, second.network)
        val form = open(ToolKind.Cross)
        screen.choose("To wallet", label(second))
        screen.type("field-$form-amount", "2000000")
        // 2000000 is over the 1000000 SOL ceiling the message names. The error appears without a
        // submit, so the form checks the amount as it is typed.
        screen.waitFor("the amount check") { formError() == "Use more than zero and at most 1000000 SOL." }
        screen.type("field-$form-amount", "0.25")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review transfer") }
        screen.tap("Confirm transfer")
        screen.waitFor("the record") { screen.shows("Transfer recorded: submitted.") }
        checkInActivity("Transfer SOL", "Transfer status: confirmed.")
        // The recorded transfer is not handed to the wallet again, even as a copy still prepared.
        val flow = activity.viewModel.value.records.clock
        val sent = recordedTransfer()
        // The copy keeps the sent transfer's owner, request, id, summary, detail and review, but
        // carries a time a minute from now and the state "prepared". The refusal therefore cannot
        // come from the copy's own state and must come from what the journal holds for that id.
        val copy = app.wallet3.PreparedNativeTransfer(sent.ownerSubject, sent.request, sent.id, System.currentTimeMillis() + 60_000, "prepared", sent.summary, sent.detail, sent.serializedReview)
        // screen.app wraps the call's failure in a Result, so the message is read from
        // exceptionOrNull rather than caught.
        assertEquals("This transfer was already handed to the wallet. Check it in Activity.", screen.app { flow.runTransfer(copy, true) }.exceptionOrNull()?.message)
    }

    @Test
    fun aRobinhoodTransferIsSentBetweenTheAccountsEvmWalletsOnRobinhood() {
        // New wallet twice on Robinhood makes two EVM wallets, which the service lists under ethereum.
        signInWithWallets("rut@example.com", "network-robinhood", "network-robinhood")
        val form = open(ToolKind.Cross)
        screen.choose("To wallet", label(wallet { it.name == "Wallet 2" }))
        screen.type("field-$form-amount", "0.1")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Confirm transfer") }
        // Read as soon as the review shows: the transfer is already prepared and journaled before
        // the user confirms it.
        val prepared = recordedTransfer()
        assertEquals(app.wallet3.Asset.ROBINHOOD, prepared.request.request.chain)
        // The serialized review is JSON whose transaction object carries the chain id the wallet
        // will sign for.
        assertEquals("0x1237", org.json.JSONObject(prepared.serializedReview).getJSONObject("transaction").getString("chainId"))
        screen.tap("Confirm transfer")
        screen.waitFor("the record") { screen.shows("Transfer recorded: submitted.") }
        checkInActivity("Transfer ETH", "Transfer status: confirmed.")
        screen.tap("nav-wallets")
        // The figures fit 0.1 moved between two wallets holding 1 ETH each: 1 − 0.1 = 0.9 and 1 +
        // 0.1 = 1.1.
        screen.waitFor("the Robinhood balances") { screen.shows("0.9 ETH") && screen.shows("1.1 ETH") }
        // Their Ethereum balances are their own, untouched.
        screen.tap("nav-markets")
        screen.tap("network-ethereum")
        screen.tap("nav-wallets")
        // The absent 0.9 and 1.1 show the transfer left the same wallets' Ethereum balances alone.
        screen.waitFor("the Ethereum balances") { screen.shows("1 ETH") && !screen.shows("0.9 ETH") && !screen.shows("1.1 ETH") }
    }

    @Test
    fun aNearTransferIsApprovedByTheUsersSignerAndSettles() {
        // The user signer acts for the embedded Solana wallet; the two NEAR wallets are the service's, made with New wallet on NEAR.
        signInWithWallets("nia@example.com", "network-solana", "network-near", "network-near")
        val target = wallet { it.name == "Wallet 3" }
        val form = open(ToolKind.Cross)
        screen.choose("To wallet", label(target))
        screen.type("field-$form-amount", "0.25")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Confirm transfer") }
        // An approval of a request that is not the reviewed one is refused before the signer signs.
        val prepared = recordedTransfer()
        val review = org.json.JSONObject(prepared.serializedReview)
        // The reviewed id, provider id, target address and authorization are passed unchanged, and
        // only the fourth argument is replaced. The refusal therefore shows that argument is
        // checked against the review.
        val other = screen.app { verifyNearAuth(prepared.id, review.getString("providerId"), target.address, "0x" + "0".repeat(64), review.getString("authorization")) }
        assertEquals("The NEAR authorization differs from your reviewed transfer.", other.exceptionOrNull()?.message)
        screen.tap("Confirm transfer")
        screen.waitFor("the record") { screen.shows("Transfer recorded: submitted.") }
        checkInActivity("Transfer NEAR", "Transfer status: confirmed.")
    }

    @Test
    fun aNearDepositIsApprovedByTheUsersSignerAndSettlesOnEthereum() {
        // Solana comes first so the user signer has its embedded wallet. NEAR comes last and so
        // sends, while the Ethereum wallet receives.
        val form = toEthereumForm("noa@example.com", "Cross-chain deposit", "2", "network-solana", "network-ethereum", "network-near")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review cross-chain deposit") }
        screen.tap("Confirm transaction")
        screen.waitFor("the deposit") { screen.shows("Cross-chain deposit recorded. Check its settlement in Activity.") }
        checkInActivity("near to ethereum", "Cross-chain status: settled. Settlement and deposits remain tracked separately.")
    }

    /** Signs in with wallets on the networks (the last one sends) and fills the Transfers form in the mode: the amount to the Ethereum wallet. */
    private fun toEthereumForm(email: String, mode: String, amount: String, vararg networks: String): String {
        signInWithWallets(email, *networks)
        val form = open(ToolKind.Cross)
        screen.choose("field-$form-mode", mode)
        // single() needs exactly one wallet on Ethereum, so each caller names network-ethereum
        // once.
        screen.choose("field-$form-to", label(wallet { it.network == app.wallet3.Network2.Ethereum }))
        screen.type("field-$form-amount", amount)
        return form
    }

    @Test
    fun aCrossChainDepositIsSentFromOneNetworkAndSettlesOnTheOther() {
        val form = toEthereumForm("cyd@example.com", "Cross-chain deposit", "0.5", "network-ethereum", "network-solana")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review cross-chain deposit") }
        // 0.5 SOL at the book's 150.25 USDC is 0.022014 ETH at 3412.5.
        assertTrue(screen.shows("0.022014652 ETH"))
        screen.tap("Confirm transaction")
        screen.waitFor("the deposit") { screen.shows("Cross-chain deposit recorded. Check its settlement in Activity.") }
        checkInActivity("solana to ethereum", "Cross-chain status: settled. Settlement and deposits remain tracked separately.")
    }

    @Test
    fun aPrefundedCycleSendsBothLegsAtOnceOnlyOverItsMinimumProfit() {
        val form = toEthereumForm("cyc@example.com", "Prefunded cycle", "0.5", "network-ethereum", "network-solana")
        screen.type("field-$form-profit", "0.01")
        screen.tap("submit-$form")
        // 0.5 SOL comes back as 0.505042016 SOL at the desk's price: a 0.005042016 profit, under 0.01.
        screen.waitFor("the refusal") { screen.shows("No cycle clears the minimum profit now: it would return 0.005042016.") }
        // 0.005 is under the 0.005042016 the cycle would return, so the same cycle now passes and
        // both legs go to review.
        screen.type("field-$form-profit", "0.005")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review both prefunded cycle deposits") }
        // The review shows both legs: 0.5 SOL out as 0.022014652 ETH, and that ETH back as
        // 0.505042016 SOL.
        assertTrue(screen.shows("0.022014652 ETH") && screen.shows("0.505042016 SOL"))
        screen.tap("Confirm transaction")
        screen.waitFor("both deposits") { screen.shows("Cross-chain deposit recorded. Check its settlement in Activity.") }
        val order = (screen.app { activity.viewModel.value.records.clock.listNativeCrosschain() }.getOrThrow() as List<*>).single() as app.wallet3.PreparedNativeCrossOrder
        // Both legs read deposited after a single confirmation; each leg is cast from the
        // journal's untyped list.
        assertEquals(listOf("deposited", "deposited"), order.legs.map { (it as app.wallet3.NativeCrossLeg).state })
        checkInActivity("solana to ethereum", "Cross-chain status: settled. Settlement and deposits remain tracked separately.")
    }

    @Test
    fun liquidityIsAddedToAPoolFromTheWallet() {
        signInWithWallets("lia@example.com", "network-solana")
        addLiquidity("SOL/USDC · Orca")
    }

    @Test
    fun nearLiquidityIsAddedToAPoolOnTheUsersApproval() {
        // The user signer acts for the embedded Solana wallet; the NEAR wallet is the service's.
        signInWithWallets("nel@example.com", "network-solana", "network-near")
        addLiquidity("NEAR/USDC · Ref Finance")
    }

    /** Adds 1 to the pool with the Liquidity tool, confirms it and checks it in Activity. */
    private fun addLiquidity(pool: String) {
        val form = open(ToolKind.Deposit)
        // The amount is typed before any pool is chosen, so the first error the form shows is the
        // missing pool.
        screen.type("field-$form-amount", "1")
        screen.waitFor("the pool check") { formError() == "Choose a pool." }
        screen.choose("field-$form-pool", pool)
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review liquidity transaction") }
        screen.tap("Confirm transaction")
        screen.waitFor("the record") { screen.shows("Liquidity transaction recorded: submitted.") }
        checkInActivity("Liquidity transaction", "Liquidity status: confirmed.")
    }

    @Test
    fun anEthereumPositionIsMintedInItsRangeAndThenReduced() {
        signInWithWallets("eli@example.com", "network-ethereum")
        val form = open(ToolKind.Deposit)
        screen.choose("field-$form-pool", "WETH/USDC · Uniswap v3")
        // The ends are typed the wrong way round first, 3800 over 3000, to raise the range error;
        // the next lines swap them.
        screen.type("field-$form-lowerPrice", "3800")
        screen.type("field-$form-upperPrice", "3000")
        screen.waitFor("the range check") { formError() == "Set a price range with its lower end under its upper end." }
        screen.type("field-$form-lowerPrice", "3000")
        screen.type("field-$form-upperPrice", "3800")
        screen.type("field-$form-usdc", "100")
        screen.type("field-$form-eth", "0.02")
        screen.tap("submit-$form")
        screen.waitFor("the mint review") { screen.shows("Review liquidity transaction") && screen.shows("3000 to 3800 USDC per ETH") }
        screen.tap("Confirm transaction")
        screen.waitFor("the minted position") { screen.shows("Liquidity transaction recorded: submitted.") }
        // The wallet's new position, the service's first, is then half removed.
        screen.choose("field-$form-action", "Decrease")
        screen.type("field-$form-tokenId", "1")
        screen.type("field-$form-percent", "50")
        screen.tap("submit-$form")
        screen.waitFor("the decrease review") { screen.shows("Review liquidity transaction") && screen.shows("#1") }
        screen.tap("Confirm transaction")
        // The recorded notice from the mint may still show, so the wait also requires the review
        // to be gone. Otherwise it would pass before the decrease is confirmed.
        screen.waitFor("the reduced position") { !screen.shows("Review liquidity transaction") && screen.shows("Liquidity transaction recorded: submitted.") }
    }

    @Test
    fun aRobinhoodPositionIsMintedInItsTickRangeSignedByTheWallet() {
        // New wallet on Robinhood makes the account's EVM wallet, which the Liquidity tool offers there.
        signInWithWallets("rho@example.com", "network-robinhood")
        val form = open(ToolKind.Deposit)
        screen.choose("field-$form-pool", "AAPL/ETH · Robinhood CLMM")
        screen.type("field-$form-tickLower", "120")
        // Reversed ticks, 120 over -120, trip the tick check; the corrected range below is
        // symmetric around zero.
        screen.type("field-$form-tickUpper", "-120")
        screen.waitFor("the tick check") { formError() == "Set a tick range with its lower tick under its upper one." }
        screen.type("field-$form-tickLower", "-120")
        screen.type("field-$form-tickUpper", "120")
        screen.type("field-$form-eth", "0.01")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review liquidity transaction") && screen.shows("-120 to 120") }
        screen.tap("Confirm transaction")
        screen.waitFor("the position") { screen.shows("Liquidity transaction recorded: submitted.") }
    }

    @Test
    fun aNearLaunchLegIsApprovedByTheUsersSigner() {
        signInWithWallets("nlo@example.com", "network-solana", "network-near")
        val form = open(ToolKind.Launch)
        screen.type("field-$form-name", "Nel Token")
        screen.type("field-$form-symbol", "NEL")
        screen.type("field-$form-image", "https://example.com/nel.png")
        screen.type("field-$form-buy-near", "2")
        screen.tap("submit-$form")
        screen.waitFor("the metadata review") { screen.shows("Review token launch metadata") }
        // The draft is created before any network review, and each network's leg is then confirmed
        // on its own.
        screen.tap("Create launch draft")
        screen.waitFor("the NEAR review") { screen.shows("Review NEAR launch") }
        screen.tap("Confirm transaction")
        screen.waitFor("the launch") { screen.shows("NEAR launch submitted. Check its receipt in Activity.") }
        checkInActivity("Launch NEL", "NEAR launch status: launched.")
    }

    @Test
    fun aTokenLaunchCreatesItsDraftAndLaunchesOnEachChosenNetwork() {
        // The account's EVM wallet, made with New wallet on Robinhood, launches on Robinhood's chain.
        signInWithWallets("leo@example.com", "network-robinhood", "network-solana")
        val evm = wallet { it.network == app.wallet3.Network2.Ethereum }
        val form = open(ToolKind.Launch)
        screen.type("field-$form-name", "Leo Token")
        screen.type("field-$form-symbol", "leo")
        // "leo" has lowercase letters, which the symbol rule refuses.
        screen.waitFor("the symbol check") { formError() == "Use a symbol of 2 to 10 capital letters or digits." }
        screen.type("field-$form-symbol", "LEO")
        screen.type("field-$form-image", "https://example.com/leo.png")
        screen.type("field-$form-buy-solana", "0.5")
        // The Robinhood platform is switched on by typing "true" into its field, then given its
        // own buy amount.
        screen.type("field-$form-platform-robinhood", "true")
        screen.type("field-$form-buy-robinhood", "0.01")
        screen.tap("submit-$form")
        // The EVM wallet's address in the metadata review shows the Robinhood leg will launch from
        // it.
        screen.waitFor("the metadata review") { screen.shows("Review token launch metadata") && screen.shows(evm.address) }
        screen.tap("Create launch draft")
        screen.waitFor("the Solana review") { screen.shows("Review Solana launch") }
        screen.tap("Confirm transaction")
        // Each network's leg is a review of its own: the next one is prepared once the first is sent.
        screen.waitFor("the next network") { screen.shows("Solana launch submitted. Check its receipt in Activity.") && screen.shows("Next launch network") }
        screen.tap("Prepare Robinhood review")
        screen.waitFor("the Robinhood review") { screen.shows("Review Robinhood launch") }
        screen.tap("Confirm transaction")
        screen.waitFor("the second launch") { screen.shows("Robinhood launch submitted. Check its receipt in Activity.") }
        screen.tap("Open navigation")
        screen.tap("Activity")
        // Exact line equality counts nodes whose whole description is the quoted text, so each
        // launch leg adds one Activity row named Launch LEO.
        screen.waitFor("the launch rows") { screen.screen().lines().count { it == "\"Launch LEO\"" } == 2 }
        screen.tap("Check transaction")
        // Check transaction is matched by text, and the driver takes the last matching node. Which
        // row gets checked is not fixed, so either leg's status is accepted.
        screen.waitFor("the launched token") { screen.shows("Robinhood launch status: launched.") || screen.shows("Solana launch status: launched.") }
    }
}
