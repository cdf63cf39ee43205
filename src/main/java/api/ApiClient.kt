package api

import app.wallet3.AccountState
import app.wallet3.ApiException
import app.wallet3.NativeIdentity
import app.wallet3.SessionPostRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import storage.LocalStore

/**
 * The app's client of its own service: every call goes to a path under /api/ of the one base
 * address, with the signed-in account's session, and returns the JSON object the service sends.
 */
class ApiClient(config: LocalStore, sessionStore: AccountState, accountStore: AccountState, baseAddress: String) {
    @JvmField val store: LocalStore
    @JvmField val sessions: AccountState
    @JvmField val accounts: AccountState
    @JvmField val baseUrl: v5.l_2
    @JvmField val http: v5.p_2
    @JvmField val mediaType: v5.n_2?

    /**
     * The base address comes from the app's settings and is checked once here. performApiCall
     * resolves every path against it and repeats the host, port and scheme checks.
     */
    init {
        store = config
        sessions = sessionStore
        accounts = accountStore
        val urlBuilder = v5.k_2()
        urlBuilder.c(null, baseAddress)
        val baseUrl = urlBuilder.a()
        // The base address must be a bare https origin on the default port.
        val plainHttpsOrigin = baseUrl.i && baseUrl.b() == "/" && baseUrl.e().length == 0 &&
            baseUrl.a().length == 0 && baseUrl.e == 443
        var query: String? = null
        if (plainHttpsOrigin) {
            val queryParts = baseUrl.f
            if (queryParts != null) {
                val builder = StringBuilder()
                v5.b_2.g(queryParts, builder)
                query = builder.toString()
            }
        }
        // Construction fails with IllegalArgumentException unless the origin check passed, no
        // query is present and g is null.
        require(plainHttpsOrigin && query == null && baseUrl.g == null)
        this.baseUrl = baseUrl
        val clientBuilder = v5.o_2()
        clientBuilder.h = false
        clientBuilder.i = false
        clientBuilder.f = false
        val unit = TimeUnit.SECONDS
        // Three client timeouts are set, of 12, 25 and 40 seconds. They must be set before the
        // client is built from this builder.
        clientBuilder.w = w5.b_2.b(12L, unit)
        clientBuilder.x = w5.b_2.b(25L, unit)
        clientBuilder.v = w5.b_2.b(40L, unit)
        http = v5.p_2(clientBuilder)
        mediaType = g0.e_2.s("application/json; charset=utf-8")
    }

    /**
     * Sends one call and returns the service's JSON object. allowNotFound is what the feature-flag
     * fetchers pass; the request code maps a 404 as any other failed status.
     */
    @JvmOverloads
    suspend fun performApiCall(path: String, body: JSONObject? = null, authenticated: Boolean = true, allowNotFound: Boolean = false): JSONObject {
        val requireSession = authenticated
        // Only paths under /api/ are accepted. A backslash, a fragment marker or a NUL character
        // is rejected before the path is resolved against the base address.
        require(path.startsWith("/api/") && !path.contains('\\') && !path.contains('#') && !path.contains('\u0000'))
        val baseUrl = this.baseUrl
        val urlBuilder = try {
            val builder = v5.k_2()
            builder.c(baseUrl, path)
            builder
        } catch (e: IllegalArgumentException) {
            null
        }
        // A path the URL builder refuses surfaces as ApiException rather than
        // IllegalArgumentException.
        val requestUrl = urlBuilder?.a() ?: throw ApiException("Unsupported request address.")
        // The resolved address must stay on the same host and port, over https, under /api/.
        require(requestUrl.d == baseUrl.d && requestUrl.e == baseUrl.e && requestUrl.i && requestUrl.b().startsWith("/api/"))
        val userId = accounts.state.userId
        // No token is used only when the call does not require a session and either no user is set
        // or there is no body. Every other case needs a session provider, or the call stops with a
        // sign-in error.
        val authToken: NativeIdentity?
        if (!requireSession && (userId == null || body == null)) {
            authToken = null
        } else {
            val sessionProvider = sessions.state.sessionProvider
                ?: throw ApiException("Sign in to continue.")
            authToken = sessionProvider.currentToken()
        }
        // A token issued for a different user, or with a blank access token, is refused rather
        // than sent for the current user.
        if (authToken != null && (authToken.subject != userId || authToken.accessToken.isBlank())) {
            throw ApiException("Your account changed. Sign in again.")
        }
        // Requests made without a user are keyed as guest.
        val userKey = userId ?: "guest"
        // The request itself runs on the IO dispatcher, so callers may come from the main thread.
        return withContext(
            Dispatchers.IO,
            SessionPostRequest(requestUrl, this, requireSession, authToken, userKey, body, userId, null)
                as suspend CoroutineScope.() -> JSONObject
        )
    }

    suspend fun requestJson(path: String, body: JSONObject? = null, authenticated: Boolean = true): JSONObject =
        performApiCall(path, body, authenticated)

    suspend fun sendJson(path: String, body: JSONObject? = null, authenticated: Boolean = true): JSONObject =
        performApiCall(path, body, authenticated)

    suspend fun post(path: String, body: JSONObject? = null, authenticated: Boolean = true): JSONObject =
        performApiCall(path, body, authenticated)

    suspend fun getJson(path: String, body: JSONObject? = null, authenticated: Boolean = true): JSONObject =
        performApiCall(path, body, authenticated)
}
