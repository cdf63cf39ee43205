/*
 * Starts MainActivity without signing in and checks that each bottom tab and drawer entry lands on
 * the page whose top-bar title it expects. It also checks that the drawer closes after each pick,
 * and that back closes an open drawer before leaving a page. The title is the first heading by
 * vertical position.
 */
package app.screen

import app.wallet3.ToolKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import xyz.sanvio.app.MainActivity

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private lateinit var screen: ScreenDriver

    @Before
    fun open() {
        screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.idle()
    }

    private fun title() = screen.headings().first()

    @Test
    fun theTerminalOpensOnMarketsAndEveryTabOpensItsPage() {
        assertEquals("Markets", title())
        for ((tag, title) in listOf("nav-trade" to "Trade", "nav-arbitrage" to "Arbitrage", "nav-rewards" to "Rewards",
            "nav-wallets" to "Assets", "nav-markets" to "Markets")) {
            screen.tap(tag)
            assertEquals(tag, title, title())
        }
    }

    @Test
    fun everyDrawerEntryOpensItsPageOrTool() {
        val pages = listOf("Markets" to "Markets", "Trade" to "Trade", "Arbitrage" to "Arbitrage", "RWA" to "RWA markets",
            "Wallets" to "Assets", "Rewards" to "Rewards", "Activity" to "Activity", "Alerts" to "Alerts", "More" to "Tools")
        // Each tool's drawer entry opens a page titled with the tool's own title.
        for ((entry, title) in pages + ToolKind.entries.map { it.title to it.title }) {
            screen.tap("Open navigation")
            screen.tap(entry)
            assertEquals(entry, title, title())
            // The workspace caption shows only while the drawer is open.
            assertFalse("the drawer closes after $entry", screen.shows("YOUR CONNECTED WORKSPACE"))
        }
    }

    @Test
    fun backClosesTheDrawerFirstThenReturnsToMarkets() {
        screen.tap("nav-arbitrage")
        screen.tap("Open navigation")
        assertTrue(screen.shows("YOUR CONNECTED WORKSPACE"))
        // The first back only closes the drawer, so the title still reads Arbitrage; the second
        // returns to Markets.
        screen.back()
        assertFalse(screen.shows("YOUR CONNECTED WORKSPACE"))
        assertEquals("Arbitrage", title())
        screen.back()
        assertEquals("Markets", title())
    }
}
