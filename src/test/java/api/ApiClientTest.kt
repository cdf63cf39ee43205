/*
 * Runs the app's ApiClient against a local backend server under Robolectric. Each test signs in as
 * one subject with a token the server issued. The first test checks the returned account, and
 * checks that the session cookie kept in the local store is sent back on the next call. The second
 * feeds failure responses and checks the client's own messages. The third changes the signed-in
 * account so the token no longer belongs to it.
 */
package api

import app.wallet3.AccountState
import app.wallet3.ApiException
import app.wallet3.NativeIdentity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.BackendServer
import xyz.sanvio.app.NativeApplication

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: BackendServer
    private lateinit var app: NativeApplication
    /**
     * The subject every test signs in as; the server's token and wallet are issued for it.
     */
    private val subject = "subject-1"

    @Before
    fun signIn() {
        server = BackendServer.start()
        app = RuntimeEnvironment.getApplication() as NativeApplication
        val token = server.issueToken(subject)
        app.accounts.account = AccountState.Account(subject)
        // The provider hands out the server-issued token for the same subject as the account set
        // just above; the client relies on the two agreeing.
        app.accounts.sessionProvider = AccountState.SessionProvider { NativeIdentity(subject, token) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Makes the server fail the next request with this status, body and headers, then runs one
     * account call. Returns the ApiException message, or "no error" when the call succeeds.
     */
    private fun failure(status: Int, body: String, headers: Map<String, String> = emptyMap()): String {
        server.failNext(status, body, headers)
        return try {
            runBlocking { app.apiClient.performApiCall("/api/account") }
            "no error"
        } catch (e: ApiException) {
            e.message!!
        }
    }

    @Test
    fun callReturnsTheAccountAndKeepsTheSessionCookie() = runBlocking {
        val walletId = server.addWallet(subject, "solana", "So11111111111111111111111111111111111111112", "Main")
        val account = app.apiClient.performApiCall("/api/account")
        assertEquals(walletId, account.getJSONArray("wallets").getJSONObject(0).getString("id"))
        assertNotNull(account.getJSONObject("profile").getString("id"))

        // The session cookie is kept under sessions, keyed by subject, and must be 64 lowercase
        // hex characters.
        val stored = app.store.readState().getJSONObject("sessions").getJSONObject(subject).getString("value")
        assertTrue(stored.matches(Regex("[a-f0-9]{64}")))
        app.apiClient.performApiCall("/api/account", JSONObject().put("action", "rename").put("walletId", walletId).put("name", "Savings"))
        // The follow-up call sends the stored value back as the __Host-solens-session cookie.
        assertEquals("__Host-solens-session=$stored", server.lastCookie)
    }

    @Test
    fun failuresGiveTheClientsOwnMessages() {
        assertEquals("The service returned an unexpected redirect.", failure(302, "", mapOf("Location" to "https://localhost/api/status")))
        assertEquals("Your session expired. Sign in again.", failure(401, "{}"))
        assertEquals("Too many requests. Wait a minute before trying again.", failure(429, "{}"))
        assertEquals("The service response could not be verified.", failure(200, "[1]"))
        // A body over 3 MiB is refused as too large even with status 200.
        assertEquals("The service response is too large.", failure(200, "{\"a\":\"" + "x".repeat(3 * 1024 * 1024) + "\"}"))
        // The server's error text, which here holds a bearer value, is replaced by the generic
        // message.
        assertEquals("The service could not complete this request.", failure(500, "{\"error\":\"Bearer abc\"}"))
    }

    @Test
    fun aTokenForAnotherAccountIsNotSent() {
        // The account now names another subject than the token's, so the client refuses before
        // sending it.
        app.accounts.account = AccountState.Account("subject-2")
        assertEquals("Your account changed. Sign in again.", failure(200, "{}"))
    }
}
