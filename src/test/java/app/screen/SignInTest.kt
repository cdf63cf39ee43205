package app.screen

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.auth.AuthState
import app.auth.Authenticated
import app.wallet3.SessionTokenRefresher
import io.privy.sdk.oAuth.PrivyRedirectActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.sanvio.app.NativeApplication

@RunWith(RobolectricTestRunner::class)
class SignInTest : StandInTest() {
    private fun signIn(email: String) = screen.signIn(email) { server.lastCode(email) }

    @Test
    fun theEmailedCodeSignsInAndTheCardShowsTheAccount() {
        // The address carries spaces and capitals, yet the flow must still finish and close the
        // code sheet.
        signIn(" Ada@Example.com ")
        assertFalse("the sheet closed", screen.shows("Verify code"))
        // The name in the view model's auth state must appear on the screen; the !! fails the test
        // if no name was set.
        assertTrue(screen.shows(activity.viewModel.value.uiState.value.auth.name!!))
    }

    @Test
    fun theSignedInAccountsServicesShowWithTheTools() {
        signIn("ann@example.com")
        screen.tap("Open navigation")
        screen.tap("More")
        screen.waitFor("the account's services") { screen.shows("Account services on: transfers, crosschain, native-near, native-near-cross") }
    }

    @Test
    fun aFailedSyncAfterSignInIsRetriedAndShowsNoErrorOnceTheRetryLoads() {
        // Waits for the start-up pools first, so the failure queued next lands on the sync after
        // sign-in and not on the start-up load.
        screen.waitFor("the start-up's pools") { activity.viewModel.value.uiState.value.pools.isNotEmpty() }
        // Queues one 503 with a JSON error body and no headers; only the next backend call gets
        // it.
        backend.failNext(503, "{\"error\":\"Try again shortly.\"}", emptyMap())
        signIn("eve@example.com")
        // The sync's first call fails; its retry reads the wallets and activity.
        repeat(10) { Thread.sleep(50); screen.idle() }
        // A null error after the polling shows that the retry's success replaced the failed call's
        // error.
        assertEquals(null, activity.viewModel.value.uiState.value.error)
    }

    @Test
    fun continueWithGoogleSignsInThroughTheProvidersRedirect() {
        screen.tap("nav-wallets")
        screen.waitFor("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        screen.tap("Continue with Google")
        // completeOAuthInBrowser is polled until the provider's page is ready to take the consent
        // for this address.
        screen.waitFor("the provider's page") { screen.completeOAuthInBrowser("gia@example.com") }
        screen.waitFor("the signed-in card") { screen.shows("YOUR ACCOUNT") }
    }

    @Test
    fun comingBackFromTheProvidersPageWithoutSigningInEndsTheGoogleSignIn() {
        screen.tap("nav-wallets")
        screen.waitFor("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        screen.tap("Continue with Google")
        var opened: Intent? = null
        // Polls the shadow application for the next started activity and keeps its Intent, which
        // is the redirect page the sign-in launched.
        screen.waitFor("the redirect page") { shadowOf(activity.application).nextStartedActivity?.also { opened = it } != null }
        // The page opens the provider in the browser, which covers it; back brings the page again.
        Robolectric.buildActivity(PrivyRedirectActivity::class.java, opened).setup().pause().stop().restart().start().resume()
        // Resuming the redirect activity without a provider result must end the sign-in with this
        // message.
        screen.waitFor("the sign-in's end") { screen.shows("Sign-in could not be completed. Try again.") }
    }

    @Test
    fun signingOutEndsTheSessionAtTheService() {
        signIn("bob@example.com")
        screen.tap("Sign out")
        screen.waitFor("the signed-out card") { screen.shows("Sign in") && !screen.shows("YOUR ACCOUNT") }
        screen.waitFor("the service's logout") { server.logouts == 1 }
        assertEquals("the app's service ended its session", 1, backend.endedSessions)
        assertEquals(null, activity.viewModel.value.uiState.value.error)
    }

    @Test
    fun anAccessTokenWithinAMinuteOfItsExpiryIsRenewedAndTheUserStaysSignedIn() {
        // Issues tokens that live 30 seconds, which puts a fresh token inside the one-minute
        // renewal window straight away.
        server.tokenSeconds = 30
        signIn("kim@example.com")
        val client = (activity.application as NativeApplication).signInClient!!
        activity.lifecycleScope.launch { client.sessionApi.refreshAuthState() }
        screen.waitFor("the renewal") { server.refreshes >= 1 }
        // After renewal the client's subject must still equal the displayed account name, so the
        // user stayed signed in.
        assertEquals(activity.viewModel.value.uiState.value.auth.name, client.stateView.value.subject)
        assertTrue(screen.shows("YOUR ACCOUNT"))
    }

    @Test
    fun theStoredSessionIsRestoredOnTheNextStart() {
        signIn("lee@example.com")
        val states = ArrayList<AuthState>()
        // nextStart builds a second start whose auth states are collected in order into the list.
        val next = screen.nextStart { states.add(it) }
        activity.lifecycleScope.launch { next.restore() }
        // Only the last collected state matters; earlier states may be unauthenticated while the
        // restore runs.
        screen.waitFor("the restored session") { states.lastOrNull() is Authenticated }
        assertEquals(activity.viewModel.value.uiState.value.auth.name, (states.last() as Authenticated).user.accountId())
    }

    @Test
    fun theUserSignerOpensItsSealedKeyKeepsItAndSignsWithIt() {
        signIn("uma@example.com")
        val payload = "{\"method\":\"eth_sign\"}".encodeToByteArray()
        // Creates an EVM wallet, then signs the same payload twice in one session and returns both
        // signatures as Base64 strings.
        val signatures = screen.sdk { fetchSession()!!.run { createEvmWallet(false).getOrThrow(); List(2) { sign(payload).getOrThrow() } } }.getOrThrow() as List<*>
        assertEquals("the second signature used the stored key", 1, server.signerKeysSent)
        for (signature in signatures) {
            val verifier = java.security.Signature.getInstance("SHA256withECDSA")
            verifier.initVerify(server.signerKey("uma@example.com"))
            verifier.update(payload)
            assertTrue(verifier.verify(java.util.Base64.getDecoder().decode(signature as String)))
        }
    }

    /** Signs a transaction with the user's new wallet through the app's wallet request, as the trade jobs do. */
    private fun signWithNewWallet(email: String): () -> Result<Any?>? {
        // Reads the application's sign-in client; the !! fails if no client exists after sign-in.
        val client = (activity.application as NativeApplication).signInClient!!
        // The wallet made here is the address the wallet request will sign for.
        val address = screen.sdk { fetchSession()!!.createEvmWallet(false).getOrThrow() }.getOrThrow() as String
        var outcome: Result<Any?>? = null
        // The request suspends until the second factor is given, so it runs in the background and
        // stores its Result when it ends.
        activity.lifecycleScope.launch { outcome = runCatching { client.performWalletRequest(address, WalletPageTest.transfer(address), false) } }
        // Fails fast if the request ended before the verification form appeared, since every
        // caller expects it still waiting.
        screen.waitFor("the verification form") { check(outcome == null) { "the request ended: $outcome" }; screen.shows("Verify your wallet") }
        // Returns a reader rather than the value, because outcome is set later by the launched
        // coroutine.
        return { outcome }
    }

    @Test
    fun aWalletRequestWaitingForTheSecondFactorRunsAfterTheTextedCode() {
        signIn("sol@example.com")
        server.enrollSms("sol@example.com")
        val outcome = signWithNewWallet("sol@example.com")
        screen.tap("Verify")
        screen.waitFor("the texted code") { screen.shows("Check your phone and enter the six-digit code.") }
        screen.type("field-native-mfa-code", server.lastSmsCode("sol@example.com"))
        screen.tap("Verify")
        screen.waitFor("the signature") { outcome() != null }
        // The result must be 0x followed by whole bytes of lowercase hex.
        assertTrue((outcome()!!.getOrThrow() as String).matches(Regex("0x(?:[0-9a-f]{2})+")))
        assertFalse(screen.shows("Verify your wallet"))
    }

    @Test
    fun aWrongAuthenticatorCodeIsRefusedAndTheRightOneLetsTheWaitingRequestRun() {
        signIn("ted@example.com")
        server.enrollTotp("ted@example.com")
        val outcome = signWithNewWallet("ted@example.com")
        val code = server.authenticatorCode("ted@example.com")
        // Picks a code that surely differs from the real one: 111111 if the authenticator code is
        // 000000, otherwise 000000.
        screen.type("field-native-mfa-code", if (code == "000000") "111111" else "000000")
        screen.tap("Verify")
        screen.waitFor("the refusal") { screen.shows("Verification failed. Check the code and try again.") }
        assertTrue("the request waits for another try", outcome() == null && screen.shows("Verify your wallet"))
        screen.type("field-native-mfa-code", code)
        screen.tap("Verify")
        screen.waitFor("the signature") { outcome() != null }
        assertTrue(outcome()!!.isSuccess)
        // Only the accepted code yields an MFA token; the refused one yields none.
        assertEquals(1, server.mfaTokens)
    }

    @Test
    fun closingTheVerificationFormEndsTheWaitingRequest() {
        signIn("tui@example.com")
        server.enrollTotp("tui@example.com")
        val outcome = signWithNewWallet("tui@example.com")
        screen.back()
        screen.waitFor("the end of the request") { outcome() != null }
        // Closing the form fails the request with this message, and no MFA token is issued.
        assertEquals("The transaction could not be signed. Review it and try again.", outcome()!!.exceptionOrNull()?.message)
        assertEquals(0, server.mfaTokens)
    }

    @Test
    fun aWrongCodeKeepsTheFormOpenWithTheError() {
        screen.tap("nav-wallets")
        screen.waitFor("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        // Reads the raw screen dump, where each control line shows its tag, its text and a
        // disabled flag.
        assertTrue("Continue waits for an email", screen.screen().contains("#auth-email-continue \"Continue\" disabled"))
        screen.type("field-sign-in-email", "eve@example.com")
        screen.tap("Continue")
        screen.waitFor("the code field") { screen.shows("Check your email for a sign-in code.") }
        // Types a code sure to differ from the one sent, in the same way as the authenticator
        // test.
        screen.type("field-sign-in-code", if (server.lastCode("eve@example.com") == "000000") "111111" else "000000")
        screen.tap("Verify code")
        screen.waitFor("the error") { screen.shows("Sign-in could not be completed. Try again.") }
        assertTrue(screen.shows("Verify code"))
        assertFalse(screen.shows("YOUR ACCOUNT"))
        // The sheet's close button closes it and leaves the page as it was.
        screen.tap("Close sign in")
        assertFalse(screen.shows("Verify code"))
        // After closing, the first heading must again be the page's own.
        assertEquals("Assets", screen.headings().first())
    }
}
