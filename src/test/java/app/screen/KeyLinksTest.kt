/*
 * Checks the wallet-key links: Import securely opens the account's import link, and links emitted
 * straight onto the view model's externalLinks flow open only when they pass the app's filter,
 * probed by host, scheme and parameters.
 */
package app.screen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet-key page's links: the account's import link, and the opener that lets only allowed links out. */
@RunWith(RobolectricTestRunner::class)
class KeyLinksTest : StandInTest() {
    @Test
    fun importSecurelyOpensTheKeyPageForTheAccountAndNetwork() {
        screen.signIn("ivy@example.com") { server.lastCode("ivy@example.com") }
        screen.tap("Import securely")
        val link = screen.awaitOpenedLink("the key page")
        // accountId must be 36 hex digits and dashes, a UUID's text form.
        assertTrue(link, link.matches(Regex("https://wallet\\.example/wallet-key\\?accountId=[0-9a-f-]{36}&chain=solana&action=import")))
    }

    @Test
    fun theLinkOpenerOpensOnlyAllowedLinks() {
        val links = activity.viewModel.value.externalLinks
        val account = java.util.UUID.randomUUID()
        for (refused in listOf("https://evil.example/wallet-key", "http://t.me/bot", "https://wallet.example/wallet-key?action=export&chain=solana&accountId=$account")) {
            links.tryEmit(refused)
            // Idling first lets any opening happen, so a null link means it was dropped.
            screen.idle()
            assertEquals(refused, null, screen.openedLink())
        }
        // This export link differs from the refused one only by its walletId parameter.
        val export = "https://wallet.example/wallet-key?action=export&chain=solana&walletId=${java.util.UUID.randomUUID()}&accountId=$account"
        links.tryEmit(export)
        screen.waitFor("the key page") { screen.openedLink() == export }
    }
}
