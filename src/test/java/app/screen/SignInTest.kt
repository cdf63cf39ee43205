package app.screen

import android.content.ContextWrapper
import androidx.lifecycle.lifecycleScope
import app.auth.AuthState
import app.auth.Authenticated
import app.wallet3.SessionTokenParser
import app.wallet3.SessionTokenRefresher
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.BackendServer
import servers.SignInServer
import xyz.sanvio.app.MainActivity
import xyz.sanvio.app.NativeApplication
import xyz.sanvio.app.R

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: SignInServer
    private lateinit var backend: BackendServer
    private lateinit var screen: ScreenDriver
    private lateinit var activity: MainActivity

    @Before
    fun open() {
        server = SignInServer.start()
        backend = BackendServer.start()
        activity = ScreenDriver.start()
        screen = ScreenDriver(activity)
        screen.idle()
    }

    @After
    fun stop() {
        server.stop()
        backend.stop()
    }

    /** Idles the screen until [done] holds, while the sign-in calls run on their own threads. */
    private fun until(what: String, done: () -> Boolean) =
        check(screen.awaitUntil(done)) { "Timed out waiting for $what:\n${screen.screen()}" }

    private fun signIn(email: String) {
        screen.tap("nav-wallets")
        until("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        screen.type("field-sign-in-email", email)
        screen.tap("Continue")
        until("the code field") { screen.shows("Check your email for a sign-in code.") }
        screen.type("field-sign-in-code", server.lastCode(email))
        screen.tap("Verify code")
        until("the signed-in card") { screen.shows("YOUR ACCOUNT") }
    }

    @Test
    fun theEmailedCodeSignsInAndTheCardShowsTheAccount() {
        signIn(" Ada@Example.com ")
        assertFalse("the sheet closed", screen.shows("Verify code"))
        assertTrue(screen.shows(activity.viewModel.value.uiState.value.auth.name!!))
    }

    @Test
    fun continueWithGoogleSignsInThroughTheProvidersRedirect() {
        screen.tap("nav-wallets")
        until("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        screen.tap("Continue with Google")
        until("the provider's page") { screen.completeOAuthInBrowser("gia@example.com") }
        until("the signed-in card") { screen.shows("YOUR ACCOUNT") }
    }

    @Test
    fun signingOutEndsTheSessionAtTheService() {
        signIn("bob@example.com")
        screen.tap("Sign out")
        until("the signed-out card") { screen.shows("Sign in") && !screen.shows("YOUR ACCOUNT") }
        until("the service's logout") { server.logouts == 1 }
        assertEquals("the app's service ended its session", 1, backend.endedSessions)
        assertEquals(null, activity.viewModel.value.uiState.value.error)
    }

    @Test
    fun anAccessTokenWithinAMinuteOfItsExpiryIsRenewedAndTheUserStaysSignedIn() {
        server.tokenSeconds = 30
        signIn("kim@example.com")
        val client = (activity.application as NativeApplication).signInClient!!
        activity.lifecycleScope.launch { client.sessionApi.refreshAuthState() }
        until("the renewal") { server.refreshes == 1 }
        assertEquals(activity.viewModel.value.uiState.value.auth.name, client.stateView.value.subject)
        assertTrue(screen.shows("YOUR ACCOUNT"))
    }

    @Test
    fun theStoredSessionIsRestoredOnTheNextStart() {
        signIn("lee@example.com")
        // The next start: the SDK's entry object over a copy of this start's files.
        val files = File(activity.filesDir.parentFile, "next-start")
        activity.filesDir.resolve("datastore").copyRecursively(files.resolve("datastore"))
        val context = object : ContextWrapper(activity.application) {
            override fun getFilesDir() = files
            override fun getApplicationContext() = this
        }
        val states = ArrayList<AuthState>()
        val next = SessionTokenRefresher(context, SessionTokenParser(activity.getString(R.string.sdk_app_id), activity.getString(R.string.sdk_app_client_id)) { states.add(it) })
        activity.lifecycleScope.launch { next.restore() }
        until("the restored session") { states.lastOrNull() is Authenticated }
        assertEquals(activity.viewModel.value.uiState.value.auth.name, (states.last() as Authenticated).user.accountId())
    }

    /** Runs a call of the app's SDK entry object and waits for its outcome. */
    private fun entry(call: suspend SessionTokenRefresher.() -> Any?): Result<Any?> {
        val client = (activity.application as NativeApplication).signInClient!!
        var outcome: Result<Any?>? = null
        activity.lifecycleScope.launch { outcome = runCatching { client.sessionApi.call() } }
        until("the SDK call") { outcome != null }
        return outcome!!
    }

    @Test
    fun anSmsCodeSentToTheUserPassesTheSecondFactor() {
        signIn("sam@example.com")
        server.enrollSms("sam@example.com")
        assertTrue(entry { sendSmsCode() }.isSuccess)
        assertTrue(entry { submitVerificationCode("sms", server.lastSmsCode("sam@example.com")) }.isSuccess)
        assertEquals(1, server.mfaTokens)
    }

    @Test
    fun anAuthenticatorCodePassesTheSecondFactorAndAWrongOneIsRefused() {
        signIn("tia@example.com")
        server.enrollTotp("tia@example.com")
        val code = server.authenticatorCode("tia@example.com")
        assertTrue(entry { submitVerificationCode("totp", if (code == "000000") "111111" else "000000") }.isFailure)
        assertTrue(entry { submitVerificationCode("totp", code) }.isSuccess)
        assertEquals(1, server.mfaTokens)
    }

    @Test
    fun theUserSignerOpensItsSealedKeyKeepsItAndSignsWithIt() {
        signIn("uma@example.com")
        val payload = "{\"method\":\"eth_sign\"}".encodeToByteArray()
        val signatures = entry { fetchSession()!!.run { createEvmWallet(false).getOrThrow(); List(2) { sign(payload).getOrThrow() } } }.getOrThrow() as List<*>
        assertEquals("the second signature used the stored key", 1, server.signerKeysSent)
        for (signature in signatures) {
            val verifier = java.security.Signature.getInstance("SHA256withECDSA")
            verifier.initVerify(server.signerKey("uma@example.com"))
            verifier.update(payload)
            assertTrue(verifier.verify(java.util.Base64.getDecoder().decode(signature as String)))
        }
    }

    /** Signs a message with the user's new wallet through the app's wallet request, as the trade jobs do. */
    private fun signWithNewWallet(email: String): () -> Result<Any?>? {
        val client = (activity.application as NativeApplication).signInClient!!
        val address = entry { fetchSession()!!.createEvmWallet(false).getOrThrow() }.getOrThrow() as String
        var outcome: Result<Any?>? = null
        activity.lifecycleScope.launch { outcome = runCatching { client.performWalletRequest("personal_sign", JSONObject().put("from", address), false) } }
        until("the verification form") { check(outcome == null) { "the request ended: $outcome" }; screen.shows("Verify your wallet") }
        return { outcome }
    }

    @Test
    fun aWalletRequestWaitingForTheSecondFactorRunsAfterTheTextedCode() {
        signIn("sol@example.com")
        server.enrollSms("sol@example.com")
        val outcome = signWithNewWallet("sol@example.com")
        screen.tap("Verify")
        until("the texted code") { screen.shows("Check your phone and enter the six-digit code.") }
        screen.type("field-native-mfa-code", server.lastSmsCode("sol@example.com"))
        screen.tap("Verify")
        until("the signature") { outcome() != null }
        assertTrue((outcome()!!.getOrThrow() as String).matches(Regex("0x[0-9a-f]{130}")))
        assertFalse(screen.shows("Verify your wallet"))
    }

    @Test
    fun aWrongAuthenticatorCodeEndsTheWaitingWalletRequest() {
        signIn("ted@example.com")
        server.enrollTotp("ted@example.com")
        val outcome = signWithNewWallet("ted@example.com")
        val code = server.authenticatorCode("ted@example.com")
        screen.type("field-native-mfa-code", if (code == "000000") "111111" else "000000")
        screen.tap("Verify")
        until("the refusal") { outcome() != null }
        assertEquals("The transaction could not be signed. Review it and try again.", outcome()!!.exceptionOrNull()?.message)
        assertTrue(screen.shows("Verification failed. Check the code and try again."))
        assertEquals(0, server.mfaTokens)
    }

    @Test
    fun aWrongCodeKeepsTheFormOpenWithTheError() {
        screen.tap("nav-wallets")
        until("the sign-in button") { screen.shows("Sign in") }
        screen.tap("Sign in")
        assertTrue("Continue waits for an email", screen.screen().contains("#auth-email-continue \"Continue\" disabled"))
        screen.type("field-sign-in-email", "eve@example.com")
        screen.tap("Continue")
        until("the code field") { screen.shows("Check your email for a sign-in code.") }
        screen.type("field-sign-in-code", if (server.lastCode("eve@example.com") == "000000") "111111" else "000000")
        screen.tap("Verify code")
        until("the error") { screen.shows("Sign-in could not be completed. Try again.") }
        assertTrue(screen.shows("Verify code"))
        assertFalse(screen.shows("YOUR ACCOUNT"))
    }
}
