package app.screen

import org.junit.Assert.assertEquals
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
        var link: String? = null
        screen.waitFor("the bot link") { screen.openedLink().also { link = it } != null }
        assertTrue(link!!, link!!.startsWith("https://t.me/"))
        assertTrue(backend.startTelegramChat(link!!))
        screen.waitFor("the message") { screen.shows("Open Telegram and press Start, then refresh your connection.") }
        screen.tap("Refresh alerts")
        screen.waitFor("the connected card") { screen.shows("Connected") }
        screen.tap("Disconnect Telegram")
        screen.waitFor("the disconnected card") { screen.shows("Not connected") && screen.shows("Connect Telegram") }
    }

    @Test
    fun theLinkOpenerOpensOnlyAllowedLinks() {
        val links = activity.viewModel.value.externalLinks
        val account = java.util.UUID.randomUUID()
        for (refused in listOf("https://evil.example/wallet-key", "http://t.me/bot", "https://wallet.example/wallet-key?action=export&chain=solana&accountId=$account")) {
            links.tryEmit(refused)
            screen.idle()
            assertEquals(refused, null, screen.openedLink())
        }
        val export = "https://wallet.example/wallet-key?action=export&chain=solana&walletId=${java.util.UUID.randomUUID()}&accountId=$account"
        links.tryEmit(export)
        screen.waitFor("the key page") { screen.openedLink() == export }
    }
}
