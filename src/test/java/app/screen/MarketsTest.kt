package app.screen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Markets page: pools of the chosen network, the token search, and a pool opened on the Trade page. */
@RunWith(RobolectricTestRunner::class)
class MarketsTest : StandInTest() {
    /** The pool rows on screen: symbol, venue, price and 24h change. */
    private fun pools() = screen.screen().lines().filter { it.endsWith("%\" [tap]") }.map { it.substringAfter("\"").substringBefore("\"") }

    /** The time between the first two candles of the chart. */
    private fun candleStep() = activity.viewModel.value.uiState.value.candles.filterIsInstance<app.wallet3.CandleUi>().let { if (it.size < 2) null else it[1].timestampMs - it[0].timestampMs }

    @Test
    fun theNetworkAndTheSearchChooseThePoolsAndAPoolOpensWithItsChart() {
        screen.waitFor("the Solana pools") { pools().size == 4 }
        assertTrue(pools().toString(), pools().contains("S SOL/USDC Orca 150.25 +2.40%"))
        screen.tap("network-ethereum")
        screen.waitFor("the Ethereum pools") { pools() == listOf("E WETH/USDC Uniswap v3 3412.5 -0.80%") }
        screen.tap("network-solana")
        screen.waitFor("the Solana pools again") { pools().size == 4 }
        screen.type("Token contract or mint", "nothing like this")
        screen.waitFor("the empty list") { screen.shows("No pools to show") }
        screen.type("nothing like this", "bonk")
        screen.waitFor("the search") { pools().size == 1 }
        screen.tap(pools().single())
        screen.waitFor("the pool's chart") { screen.shows("\$2.1M") && !screen.shows("No chart yet") }
        assertEquals("Trade", screen.headings().first())
        // Signed out, the order form offers the sign-in sheet.
        screen.tap("Sign in to trade")
        screen.waitFor("the sign-in sheet") { screen.screen().contains("#auth-email-continue") }
        screen.back()
        // A timeframe chip loads the pool's candles of that length.
        screen.tap("timeframe-4h")
        screen.waitFor("the 4h candles") { candleStep() == 14_400_000L }
    }

    @Test
    fun theMarketListIsReadAgainWhileItShows() {
        screen.waitFor("the Solana pools") { pools().size == 4 }
        backend.solPrice = java.math.BigDecimal("151.5")
        screen.waitFor("the refreshed price") { pools().contains("S SOL/USDC Orca 151.5 +2.40%") }
    }

    @Test
    fun anIssuerProductOpensItsVenueCheck() {
        screen.tap("Open navigation")
        screen.tap("RWA")
        screen.waitFor("the issuer products") { screen.shows("Apple stock token") }
        // The search by issuer leaves Robinhood's product: its venue check opens on that network, in USDG.
        screen.type("Search asset or symbol", "robinhood")
        screen.waitFor("the search") { screen.shows("Apple stock token") && !screen.shows("TSLAx") && !screen.shows("AAPLx") }
        screen.tap("View routes")
        screen.waitFor("the venue form") { screen.screen().contains("#field-native-livequotes-robinhood-amount") }
        screen.type("field-native-livequotes-robinhood-amount", "100")
        screen.tap("submit-native-livequotes-robinhood")
        screen.waitFor("the venue check") { screen.shows("Read-only venue check. No order was placed.") }
        assertTrue(screen.shows("100 USDG") && screen.shows("0.43601482") && screen.shows("AAPL"))
    }
}
