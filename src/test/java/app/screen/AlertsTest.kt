/*
 * Drives the Alerts screen through one Telegram connection. It signs in with an email code, opens
 * the page, and follows the bot link the app opens. It then has the backend start the chat,
 * refreshes until the card shows Connected, and disconnects back to Not connected.
 */
package app.screen

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Alerts page: the account's Telegram alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest : StandInTest() {
    @Test
    fun telegramConnectsThroughTheBotLinkAndDisconnects() {
        screen.signIn("ann@example.com") { server.lastCode("ann@example.com") }
        screen.tap("Open navigation")
        screen.tap("Alerts")
        screen.waitFor("the Telegram card") { screen.shows("Not connected") }
        screen.tap("Connect Telegram")
        val link = screen.awaitOpenedLink("the bot link")
        assertTrue(link, link.startsWith("https://t.me/"))
        // The backend starts the chat for that link, so the next refresh finds the account
        // connected.
        assertTrue(backend.startTelegramChat(link))
        screen.waitFor("the message") { screen.shows("Open Telegram and press Start, then refresh your connection.") }
        screen.tap("Refresh alerts")
        screen.waitFor("the connected card") { screen.shows("Connected") }
        screen.tap("Disconnect Telegram")
        screen.waitFor("the disconnected card") { screen.shows("Not connected") && screen.shows("Connect Telegram") }
    }
}
