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
        screen.signIn(email) { server.lastCode(email) }
        networks.forEachIndexed { index, network ->
            screen.tap("nav-markets")
            screen.tap(network)
            screen.tap("nav-wallets")
            screen.tap("New wallet")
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

    private fun formError() = activity.viewModel.value.uiState.value.toolForm?.error

    @Test
    fun aTransferBetweenTwoOwnWalletsIsReviewedSignedAndRecorded() {
        signInWithWallets("tia@example.com", "network-solana")
        // The account's second Solana wallet, one it holds elsewhere, receives.
        val savings = backend.addWallet(activity.viewModel.value.uiState.value.auth.name!!, "solana", "7xKXtg2CW87d97TXJSDpbD5jBkheTqA83TZRuJosgAsU", "Savings")
        val form = open(ToolKind.Cross)
        screen.type("field-$form-to", savings)
        screen.type("field-$form-amount", "2000000")
        screen.waitFor("the amount check") { formError() == "Use more than zero and at most 1000000 SOL." }
        screen.type("field-$form-amount", "0.25")
        screen.tap("submit-$form")
        screen.waitFor("the review") { screen.shows("Review transfer") }
        screen.tap("Confirm transfer")
        screen.waitFor("the record") { screen.shows("Transfer recorded: submitted.") }
        screen.tap("Open navigation")
        screen.tap("Activity")
        screen.waitFor("the transfer's row") { screen.screen().contains("Transfer SOL") }
        screen.tap("Check transaction")
        screen.waitFor("the confirmation") { screen.shows("Transfer status: confirmed.") }
    }
}
