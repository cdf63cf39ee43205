package app.screen

import android.content.ClipboardManager
import app.auth.EmbeddedSolanaWalletAccount
import app.wallet3.WalletUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wallets page: the account's wallets as the service lists them. */
@RunWith(RobolectricTestRunner::class)
class WalletsTest : StandInTest() {
    @Test
    fun theAccountsWalletsListAndAWalletsAddressIsCopiedAndItsKeyExported() {
        screen.signIn("una@example.com") { server.lastCode("una@example.com") }
        val subject = activity.viewModel.value.uiState.value.auth.name!!
        val address = "So11111111111111111111111111111111111111112"
        backend.addWallet(subject, "solana", address, "Trading")
        screen.tap("Refresh assets")
        screen.waitFor("the wallet") { screen.shows("Trading So11111…11112 primary") }
        screen.tap("Trading So11111…11112 primary")
        assertTrue((activity.viewModel.value.uiState.value.wallets.single() as WalletUi).selected)
        screen.tap("Actions for Trading")
        screen.tap("Copy")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.tap("Export")
        val link = screen.awaitOpenedLink("the key page")
        assertTrue(link, link.matches(Regex("https://wallet\\.example/wallet-key\\?accountId=[0-9a-f-]{36}&chain=solana&action=export&walletId=[0-9a-f-]{36}")))
        screen.tap("Sign out")
        screen.waitFor("the signed-out card") { screen.shows("Sign in") }
        assertFalse("the wallets went with the user", screen.shows("Trading So11111…11112 primary"))
    }

    @Test
    fun newWalletMakesAWalletOnTheChosenNetworkThatTheAccountLists() {
        screen.signIn("vic@example.com") { server.lastCode("vic@example.com") }
        screen.tap("New wallet")
        screen.waitFor("the new wallet") { screen.screen().contains("\"Wallet 1 ") }
        screen.waitFor("its opening balance") { screen.shows("10 SOL") }
        val wallet = activity.viewModel.value.uiState.value.wallets.single() as WalletUi
        assertEquals(app.wallet3.Network2.Solana, wallet.network)
        // The wallet the SDK made on the wallet page, as the sign-in service links it to the user.
        val linked = screen.sdk { fetchSession()!!.linkedAccounts().filterIsInstance<EmbeddedSolanaWalletAccount>().single().address }
        assertEquals(linked.getOrThrow(), wallet.address)
        // With Ethereum chosen on the Markets page, the same button makes the user's Ethereum wallet.
        screen.tap("nav-markets")
        screen.tap("network-ethereum")
        screen.tap("nav-wallets")
        screen.tap("New wallet")
        screen.waitFor("the Ethereum wallet") { activity.viewModel.value.uiState.value.wallets.size == 2 }
        val ethereum = screen.sdk { fetchSession()!!.evmWallets().single().address }.getOrThrow()
        assertTrue(activity.viewModel.value.uiState.value.wallets.any { (it as WalletUi).address == ethereum && it.network == app.wallet3.Network2.Ethereum })
    }

    @Test
    fun aWalletIsRenamedAndArchivedThroughItsSettings() {
        screen.signIn("wyn@example.com") { server.lastCode("wyn@example.com") }
        val subject = activity.viewModel.value.uiState.value.auth.name!!
        backend.addWallet(subject, "solana", "So11111111111111111111111111111111111111112", "Trading")
        screen.tap("Refresh assets")
        screen.waitFor("the wallet") { screen.shows("Trading So11111…11112 primary") }
        val form = "wallet-settings-" + (activity.viewModel.value.uiState.value.wallets.single() as WalletUi).id
        screen.tap("Actions for Trading")
        screen.tap("Manage")
        screen.waitFor("the settings form") { screen.shows("Manage Trading") }
        screen.choose("field-$form-action", "Rename wallet")
        screen.type("field-$form-name", "Savings!")
        assertTrue(screen.screen().contains("Use letters, numbers, spaces, apostrophes, dots, underscores or hyphens, up to 32 characters."))
        screen.type("field-$form-name", "Savings")
        screen.tap("submit-$form")
        screen.waitFor("the update") { screen.shows("Account updated.") }
        screen.tap("nav-wallets")
        screen.waitFor("the renamed wallet") { screen.shows("Savings So11111…11112 primary") }
        screen.tap("Actions for Savings")
        screen.tap("Manage")
        screen.choose("field-$form-action", "Archive wallet")
        screen.tap("submit-$form")
        screen.waitFor("the update") { screen.shows("Account updated.") }
        screen.tap("nav-wallets")
        screen.waitFor("the archived wallet hidden") { screen.shows("My wallets") && !screen.screen().contains("Savings So11111") }
        assertEquals("archived", (activity.viewModel.value.uiState.value.wallets.single() as WalletUi).status)
        screen.tap("Show archived")
        screen.waitFor("the archived wallet shown") { screen.shows("All wallets") && screen.screen().contains("Savings So11111…11112 archived") }
    }

    @Test
    fun theAccountToolEditsTheProfileAndTheWatchlist() {
        screen.signIn("xia@example.com") { server.lastCode("xia@example.com") }
        screen.tap("Account settings")
        screen.waitFor("the account's forms") { screen.shows("Edit profile") && screen.shows("Edit watchlist") }
        screen.type("field-account-profile-displayName", "Xia Li")
        screen.type("field-account-profile-username", "xl")
        assertTrue(screen.screen().contains("Use a 3–24 character username with lowercase letters, numbers or underscores."))
        screen.type("field-account-profile-username", "xia_li")
        screen.tap("submit-account-profile")
        screen.waitFor("the saved profile") { screen.shows("Account updated.") }
        // The top bar's refresh reads the account's forms again.
        screen.tap("Refresh account")
        assertFalse(screen.shows("Account updated."))
        screen.waitFor("the account's forms read again") { screen.screen().contains("#field-account-watchlist-assets") }
        screen.type("field-account-watchlist-assets", "solana:So11111111111111111111111111111111111111112\nethereum:0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2")
        screen.tap("submit-account-watchlist")
        screen.waitFor("the saved watchlist") { screen.shows("Account updated.") }
        // Opened again, the forms hold what the service keeps.
        screen.tap("nav-wallets")
        screen.tap("Account settings")
        screen.waitFor("the account's forms") { activity.viewModel.value.uiState.value.watchlistForm != null }
        val state = activity.viewModel.value.uiState.value
        assertEquals(listOf("Xia Li", "xia_li"), state.toolForm!!.fields.map { (it as app.wallet3.NativeField).value })
        assertEquals("solana:So11111111111111111111111111111111111111112\nethereum:0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2",
            (state.watchlistForm!!.fields.single() as app.wallet3.NativeField).value)
    }
}
