package app.screen

import app.wallet3.ToolKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tools of the More page: their forms, submitted to the service. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest : StandInTest() {
    /** Opens the tool from the More page's list, where each tool shows its title and detail. */
    private fun open(tool: ToolKind) {
        screen.tap("Open navigation")
        screen.tap("More")
        // The list entry's text is the tool's title and detail joined by one space, so both must
        // match the ToolKind exactly.
        screen.tap("${tool.title} ${tool.detail}")
    }

    /**
     * Matches the submit control's line by its tag followed by a space, so a tag that only starts
     * with formId does not count; enabled means no disabled flag on that line.
     */
    private fun submitEnabled(formId: String) = screen.screen().lines().any { it.startsWith("#submit-$formId ") && !it.contains(" disabled") }

    @Test
    fun aLiveQuoteShowsTheQuotedOutputOfAPlainAmountOnly() {
        open(ToolKind.LiveQuotes)
        screen.waitFor("the quote form") { screen.shows("Compare live quotes") }
        // Seven decimal places, one more than the form allows.
        screen.type("field-native-livequotes-solana-amount", "2.0000001")
        assertTrue(screen.screen().contains("Use a plain decimal with up to 6 decimal places."))
        assertTrue("Check quote waits for a valid amount", !submitEnabled("native-livequotes-solana"))
        // Typing replaces the field's value, so the amount becomes a plain 2.
        screen.type("field-native-livequotes-solana-amount", "2")
        screen.tap("submit-native-livequotes-solana")
        screen.waitFor("the quote") { screen.shows("Read-only quote. No transaction or deposit was created.") }
        // 300.5 is 2 × 150.25; 298.9975 is 0.5% under it, since 300.5 × 0.995 = 298.9975.
        assertTrue(screen.shows("2 SOL") && screen.shows("300.5 USDC") && screen.shows("298.9975 USDC"))
    }

    @Test
    fun aCrossChainDryQuoteShowsItsInputAndQuotedOutput() {
        open(ToolKind.LiveQuotes)
        screen.waitFor("the quote form") { screen.shows("Compare live quotes") }
        screen.choose("field-native-livequotes-solana-mode", "Cross-chain · NEAR Intents dry quote")
        screen.choose("field-native-livequotes-solana-destination", "WETH · Ethereum · 0xc02aaa39…756cc2")
        screen.type("field-native-livequotes-solana-amount", "2")
        screen.type("field-native-livequotes-solana-recipient", "0x8ba1f109551bd432803012645ac136ddd64dba72")
        screen.type("field-native-livequotes-solana-refundTo", "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM")
        // Traced from the inputs: 2 × 150.25 = 300.5 USD, and 300.5 / 3412.5 ≈ 0.0880586 WETH;
        // less 0.3% gives 0.0877944, the output checked below.
        screen.tap("submit-native-livequotes-solana")
        screen.waitFor("the quote") { screen.shows("Quoted output") }
        // 2 SOL at 150.25 USD over WETH at 3412.5 USD, less the 0.3% margin.
        assertTrue(screen.shows("2 SOL") && screen.shows("0.087794432234432234 WETH"))
    }

    @Test
    fun askAiAnswersAQuestionWithItsSourcesAndSendsNoEmptyOne() {
        // Ask AI is tapped by its own label, not through the More list.
        screen.tap("Ask AI")
        // Waits for the question field's tag in the dump, because the field shows no text of its
        // own while empty.
        screen.waitFor("the question form") { screen.screen().contains("#field-native-askai-solana-question") }
        assertTrue("an empty question cannot be sent", !submitEnabled("native-askai-solana"))
        screen.type("field-native-askai-solana-question", "Which pools are deepest?")
        screen.tap("submit-native-askai-solana")
        // With no market selected, the answer's text must say that no market snapshot was used.
        screen.waitFor("the answer") { screen.shows("On general: \"Which pools are deepest?\". No market is selected, so this answer uses no market snapshot.") }
        assertTrue(screen.shows("Terminal guide: general") && screen.shows("No market selected"))
    }

    @Test
    fun aBugReportIsSavedAndAnOverlongSummaryIsRefused() {
        open(ToolKind.IntegrationDebugMenu)
        // 161 characters, one past the 160 limit.
        screen.type("field-native-integrationdebugmenu-solana-summary", "x".repeat(161))
        assertTrue(screen.screen().contains("Use 5 to 160 characters."))
        screen.type("field-native-integrationdebugmenu-solana-summary", "The swap froze")
        screen.type("field-native-integrationdebugmenu-solana-details", "Tapped swap twice and nothing happened.")
        screen.tap("submit-native-integrationdebugmenu-solana")
        screen.waitFor("the receipt") { screen.shows("Your report was saved. Thank you for including the reproduction details.") }
        // Exactly one report reaches the backend, since the refused summary was never submitted.
        assertEquals(1, backend.reports.size)
        assertEquals("The swap froze", backend.reports[0].getString("summary"))
        // The receipt on screen shows the id the backend gave the stored report.
        assertTrue(screen.shows(backend.reports[0].getString("id")))
    }

    @Test
    fun integrationStatusListsTheServicesAndAToolWithoutAFormSaysSo() {
        open(ToolKind.IntegrationStatus)
        screen.waitFor("the services") { screen.screen().contains("Serving requests.") }
        open(ToolKind.FlashCrash)
        // FlashCrash opens without a form and shows this note instead.
        screen.waitFor("the tool's note") { screen.shows("A supported native transaction form is required before this integration can prepare an action.") }
    }

    @Test
    fun twoProductsOfOneUnderlyingAreComparedByReference() {
        open(ToolKind.LiveQuotes)
        screen.waitFor("the quote form") { screen.shows("Compare live quotes") }
        screen.choose("field-native-livequotes-solana-mode", "RWA · Compare issuer references")
        // Switching the mode replaces the form's fields, so the product pickers are awaited before
        // use.
        screen.waitFor("the products") { screen.screen().contains("#field-native-livequotes-solana-left") }
        screen.choose("field-native-livequotes-solana-left", "AAPLx · xstocks · Solana")
        screen.choose("field-native-livequotes-solana-right", "TSLAx · xstocks · Solana")
        screen.tap("submit-native-livequotes-solana")
        // The two products have different underlyings, so the comparison is refused.
        screen.waitFor("the refusal") { screen.shows("Compare two listed products of the same underlying ISIN.") }
        screen.choose("field-native-livequotes-solana-right", "AAPL · robinhood · Robinhood")
        screen.tap("submit-native-livequotes-solana")
        screen.waitFor("the comparison") { screen.shows("Reference comparison only") }
        assertTrue(screen.shows("229.17 / 229.63") && screen.shows("229.12 / 229.58") && screen.shows("0.02%"))
    }
}
