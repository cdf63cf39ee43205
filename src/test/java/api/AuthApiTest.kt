/*
 * Exercises AuthApi against a local sign-in server under Robolectric. One test requests an email
 * code, signs in with it, and then uses the returned tokens in turn to refresh the session, read
 * the current user and log out. The other test checks that a wrong code comes back as the
 * service's own 422 error.
 */
package api

import app.auth.RefreshLock
import app.auth.session.JsonNormalizer
import app.session.AuthResultAction
import app.session.AuthResultSource
import auth2.LoginMethod
import handlers.KeyedHandler
import kotlinx.coroutines.runBlocking
import logging.Logger
import login.CurrentUser
import login.PasswordlessCredentials
import network.KtorProvider
import network.NetworkClient
import network.ApiSuccess
import network.HttpError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import otp.EmailOtpRequest
import servers.SignInServer

@RunWith(RobolectricTestRunner::class)
class AuthApiTest {
    private lateinit var server: SignInServer
    private lateinit var api: AuthApi

    @Before
    fun start() {
        server = SignInServer.start()
        val logger = Logger("AuthApiTest")
        // AuthApi sends through a network client whose base address is the sign-in server's api/v1
        // path on its fixed port.
        api = AuthApi(NetworkClient(KtorProvider("https://localhost:${SignInServer.PORT}/api/v1/"), null, RefreshLock(null)), logger, JsonNormalizer(0), KeyedHandler(12, logger))
    }

    @After
    fun stop() = server.stop()

    /**
     * Requests a code for the email, reads the code the server last sent there, and returns the
     * session result of signing in with it; a failing step fails the test.
     */
    private fun signIn(email: String): AuthResultSource = runBlocking {
        assertTrue(api.initPasswordless(EmailOtpRequest(email)) is ApiSuccess)
        (api.authenticate(PasswordlessCredentials(email, server.lastCode(email))) as ApiSuccess).value as AuthResultSource
    }

    @Test
    fun emailCodeSignsInAndTheSessionRefreshesReadsTheUserAndEnds() = runBlocking {
        val result = signIn("ada@example.com")
        val tokens = (result.action as AuthResultAction.Set).tokens
        assertEquals(LoginMethod.Email, result.loginMethod)
        // The server issues user ids as did, a lowercase method and 32 hex characters.
        assertTrue(result.user!!.id.matches(Regex("did:[a-z]+:[0-9a-f]{32}")))

        // Refreshing with the sign-in's access and refresh tokens must return a new Set action,
        // whose access token then reads the same user.
        val refreshed = (api.refreshSession(tokens.accessToken, tokens.refreshToken, LoginMethod.Email) as ApiSuccess).value as AuthResultSource
        val next = (refreshed.action as AuthResultAction.Set).tokens
        assertEquals(result.user!!.id, ((api.fetchCurrentUser(next.accessToken) as ApiSuccess).value as CurrentUser).user.id)
        // A refresh token the service did not issue is refused.
        assertEquals(401, (api.refreshSession(tokens.accessToken, "r".repeat(43), LoginMethod.Email) as HttpError).status)

        // After logout the server counts one logout, and the refreshed access token no longer
        // reads the user.
        assertTrue(api.logout(next.accessToken) is ApiSuccess)
        assertEquals(1, server.logouts)
        assertEquals(401, (api.fetchCurrentUser(next.accessToken) as HttpError).status)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServiceError() = runBlocking {
        api.initPasswordless(EmailOtpRequest("bob@example.com"))
        // Picks whichever of the two fixed codes differs from the one sent, so the guess is never
        // right.
        val wrong = if (server.lastCode("bob@example.com") == "000000") "111111" else "000000"
        val error = api.authenticate(PasswordlessCredentials("bob@example.com", wrong)) as HttpError
        assertEquals(422, error.status)
        assertEquals("invalid_credentials", error.error!!.code)
    }
}
