/*
 * Manages the user's authentication state: it loads any stored session at construction, refreshes
 * tokens against the auth API, and turns each auth response into a connection state held by
 * stateStore. Login and token-refresh requests pass their results to handleAuthFailure. That
 * method either applies the response's Clear, Update or Set action or decides whether the error
 * should log the user out. Accepted sessions go through storeSession, which marks the state
 * Connected and then runs wallet migration, which may in turn refresh the user. A background init
 * job and refreshJob set the first state, and markReady and restoreSession wait on them so the
 * stored refresh token is not used twice.
 */
package auth2

import api.AuthApi
import app.api.ApiException
import app.api.UnitValue
import app.auth.AuthException
import app.auth.AuthRequestException
import app.auth.AuthStateException
import app.auth.CustomTokenRequest
import app.auth.LoginRequest
import app.auth.RefreshLock
import app.auth.SessionApi
import app.auth.UserSession
import app.auth3.ComponentFactory
import app.client.ClientUtils
import app.codec.Codec
import app.jwt.JwtParser
import app.logging.Logger
import app.migration.WalletMigrationResult
import app.network.ResultUtils
import app.session.AuthResultAction
import app.session.AuthResultSource
import app.session.AuthTokens
import app.storage.StoredSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import login.CurrentUser
import logging.error
import network.ApiResult
import oauth.OAuthHandler

/**
 * Owns its own coroutine scope and starts session loading as soon as it is constructed, so callers
 * should await markReady before relying on authState.
 */
class InternalAuthManager(
    private val authApi: AuthApi,
    internal val stateStore: MfaConfig,
    private val logger: Logger,
    private val tokenChecker: JwtParser,
    private val sessionApi: SessionApi,
    private val networkMonitor: RefreshLock,
    private val sessionEvents: OAuthHandler,
    codec: Codec,
    componentFactory: ComponentFactory,
) {
    /**
     * SupervisorJob keeps one failed child, such as a failed refresh, from cancelling the scope
     * and the other jobs launched in it.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * loginWithCredentials returns this same instance on every successful login rather than
     * building a new one.
     */
    internal val sessionFactory =
        componentFactory.i(this) as UserSession

    /**
     * Used only by restoreSession, so that two concurrent restore calls run one after the other
     * and the second sees the state the first left.
     */
    private val mutex = Mutex()
    /**
     * Set inside initialize when a stored session exists; stays null when there is none, so the
     * joins on it are then no-ops.
     */
    private var refreshJob: Job? = null
    /**
     * Works as a readiness signal rather than a lock: it is completed once, when the init job
     * ends, and markReady suspends until then.
     */
    private val refreshLock = CompletableDeferred<Unit>()
    /**
     * Serializes refreshSessionToken so that concurrent callers do not send the same refresh token
     * at the same time.
     */
    private val refreshMutex = Mutex()

    private val initJob: Job

    init {
        // refreshJob is assigned inside initialize before the join runs in this same coroutine, so
        // the join waits for the first refresh. The finally block completes refreshLock even if
        // initialize or the refresh throws, so markReady never waits forever.
        initJob = scope.launch {
            try {
                initialize()
                refreshJob?.join()
            } finally {
                refreshLock.complete(Unit)
            }
        }
    }

    internal suspend fun initialize() {
        // Reads only the first value the stored-session flow emits; an empty flow and a null value
        // are both treated as no prior session.
        val priorSession = stateStore.sessionStore.storedSession.firstOrNull()

        if (priorSession == null) {
            logger.info("No prior session -- setting auth state to Unauthenticated")
            // With no stored session, the state becomes Unauthenticated; the server logout call is
            // made only if the state was Connected beforehand.
            logout()
            return
        }
        logger.info(
            """A prior user session exists, but Privy can't verify the authenticated state of the user
until network connectivity is restored. The auth state will remain "AuthenticatedUnverified" until
connectivity is restored, at which point, Privy will automatically attempt to confirm
the user's authenticated state.

Alternatively, you may call Privy.onNetworkRestored once you determine network is restored.""",
        )
        // Unverified comes before the refresh so that refreshSessionToken takes its
        // refreshOrLogout branch and rebuilds the session from storage.
        stateStore.updateConnectionState(ConnectionState.Unverified)
        refreshJob = scope.launch { refreshSessionToken() }
    }

    /**
     * The state is already Connected when migration starts, and the migration result is ignored
     * here, so a failed migration does not undo the login.
     */
    suspend fun storeSession(authResponse: Wrapper) {
        stateStore.updateConnectionState(ConnectionState.Connected(authResponse))
        runWalletMigration()
    }

    /**
     * Checks the current state value once, with no refresh and no expiry check; only Connected
     * counts as authenticated, so Unverified goes to onUnauthenticated.
     */
    fun <T> withAuthenticatedUser(
        onUnauthenticated: () -> T,
        onAuthenticated: (Wrapper) -> T,
    ): T =
        when (val state = stateStore.authState.value) {
            is ConnectionState.Connected -> onAuthenticated(state.session)
            else -> onUnauthenticated()
        }

    suspend fun markReady() {
        // Returns immediately on every call after the init job has finished.
        refreshLock.await()
        logger.debug("Privy is ready")
    }

    fun isClientError(error: Throwable): Boolean {
        val status = (error as? ApiException)?.statusCode
        // Non-ApiException errors have a null status, which the range check treats as outside it.
        // For example, 401 gives true and 503 gives false.
        return status in 400..499
    }

    suspend fun <T> withValidSession(action: suspend (Wrapper) -> Result<T>): Result<T> {
        // If the refresh fails, its error is returned and action is never run; otherwise action
        // gets the current or newly refreshed session.
        val session = refreshSessionToken().getOrElse { failure -> return Result.failure(failure) }
        return action(session)
    }

    suspend fun handleAuthFailure(
        result: Result<AuthResultSource>,
        existingSession: StoredSession?,
    ): Result<Wrapper> {
        // A successful result skips all error handling and goes straight to handleAuthResult with
        // the same existingSession.
        val error = result.exceptionOrNull()
            ?: return handleAuthResult(result.getOrThrow(), existingSession)

        val apiError = (error as? ApiException)?.error
        val details = apiError?.details
        // This check runs before the status check, so an account-transfer error with both accounts
        // present never logs the user out, whatever its HTTP status.
        if (apiError?.code == "account_transfer_required" &&
            details?.fromAccount != null &&
            details.toAccount != null
        ) {
            logger.debug("Account transfer required during authentication.")
            return Result.failure(AuthRequestException("Account transfer required"))
        }

        // Network failures, server errors and any non-API exception keep the stored credentials;
        // only a 4xx response from the API clears them.
        if (!isClientError(error)) {
            val causeError = error.cause
            logger.info(
                """
                    Auth request failed, but not because Privy API returned a 401.
                    Bubbling error up without clearing user credentials.
                    Error: $error
                    Cause: $causeError
                """.trimIndent(),
            )
        } else {
            val apiException = error as? ApiException
            val responseStatus = apiException?.statusCode
            val errorCode = apiException?.error?.code
            logger.error(
                "Privy API rejected auth request (HTTP $responseStatus, code=$errorCode), logging user out.",
            )
            logout()
        }
        // On every error path the original error is returned unchanged, after any logout has
        // finished.
        return Result.failure(error)
    }

    suspend fun saveUserSession(
        fresh: Wrapper,
        user: ConnectResult,
        identityToken: String?,
    ): Wrapper {
        // Keeps the existing identity token when the fetched user came without one; the access and
        // refresh tokens of fresh are always kept.
        val resolvedIdentity = identityToken ?: fresh.identityToken
        val session = fresh.copy(
            user = user,
            identityToken = resolvedIdentity,
        )

        storeSession(session)
        return session
    }

    /**
     * Always fails, even though the request itself succeeded, so callers see the server-requested
     * sign-out as an error.
     */
    suspend fun clearSession(): Result<Wrapper> {
        logger.info("Session action 'clear': logging user out.")
        logout()
        return Result.failure(
            AuthStateException("Authenticate was successful, but Privy backend requested this user be logged out."),
        )
    }

    /**
     * Handles the Update action: tokens the response leaves out are filled from what is already
     * known rather than cleared.
     */
    suspend fun ignoreSession(
        user: ConnectResult,
        freshAccessToken: String?,
        freshRefreshToken: String?,
        freshIdentityToken: String?,
        existingSession: StoredSession?,
        loginMethod: LoginMethod,
    ): Result<Wrapper> {
        val hasAccessToken = freshAccessToken != null
        val hasRefreshToken = freshRefreshToken != null
        val hasIdentityToken = freshIdentityToken != null
        logger.debug("Session action 'ignore': freshAccessToken=$hasAccessToken, freshRefreshToken=$hasRefreshToken, freshIdentityToken=$hasIdentityToken")

        // The access token falls back only to existingSession. loginWithUser passes null for it,
        // so an Update response there must carry its own access token.
        val ignoredAccessToken = freshAccessToken ?: existingSession?.accessToken
        if (ignoredAccessToken == null) {
            logger.error("Cannot restore session: no access token available from response or existing session.")
            return Result.failure(
                AuthException("Cannot restore session: no access token available."),
            )
        }

        // The refresh token is looked up in order: the response, the live Connected session, the
        // stored session, then existingSession. For example, a response with no refresh token
        // while Connected reuses the in-memory one.
        val currentRefreshToken =
            (stateStore.authState.value as? ConnectionState.Connected)?.session?.refreshToken
                ?: stateStore.sessionStore.storedSession.firstOrNull()?.refreshToken
        val refreshToken = freshRefreshToken
            ?: currentRefreshToken
            ?: existingSession?.refreshToken

        if (refreshToken == null) {
            logger.error("Cannot restore session: no refresh token available from response or existing session.")
            return Result.failure(
                AuthException("Cannot restore session: no refresh token available."),
            )
        }
        // The identity token may stay null; unlike the other two tokens, its absence does not fail
        // the call.
        val identityToken = freshIdentityToken ?: existingSession?.identityToken
        val session = Wrapper(
            user = user,
            accessToken = ignoredAccessToken,
            refreshToken = refreshToken,
            identityToken = identityToken,
            loginMethod = loginMethod,
        )

        storeSession(session)
        logger.debug("Ignore: session updated.")
        return Result.success(session)
    }

    /**
     * Handles the Set action: the session is built only from the response tokens, with no fallback
     * to earlier values.
     */
    suspend fun setSession(
        user: ConnectResult,
        tokens: AuthTokens,
        loginMethod: LoginMethod,
    ): Result<Wrapper> {
        logger.debug("Session action 'set': storing new session tokens.")
        val creds = Wrapper(
            user = user,
            accessToken = tokens.accessToken,
            refreshToken = tokens.refreshToken,
            identityToken = tokens.identityToken,
            loginMethod = loginMethod,
        )
        storeSession(creds)
        return Result.success(creds)
    }

    suspend fun handleAuthResult(
        result: AuthResultSource,
        existingSession: StoredSession?,
    ): Result<Wrapper> {
        // Update and Set both fail without touching state when the user is null, while Clear logs
        // out whatever the user is.
        return when (val action = result.action) {
            is AuthResultAction.Clear -> clearSession()
            is AuthResultAction.Update -> {
                val user = result.user
                if (user == null) {
                    logger.error("Privy backend returned a null user for a non-clear session update action.")
                    return Result.failure(
                        AuthException("Privy backend returned a null user for a non-clear session update action."),
                    )
                }
                ignoreSession(
                    user = user,
                    freshAccessToken = action.accessToken,
                    freshRefreshToken = action.refreshToken,
                    freshIdentityToken = action.identityToken,
                    existingSession = existingSession,
                    loginMethod = result.loginMethod,
                )
            }

            is AuthResultAction.Set -> {
                val user = result.user
                if (user == null) {
                    logger.error("Privy backend returned a null user for a non-clear session update action.")
                    return Result.failure(
                        AuthException("Privy backend returned a null user for a non-clear session update action."),
                    )
                }
                setSession(
                    user = user,
                    tokens = action.tokens,
                    loginMethod = result.loginMethod,
                )
            }
        }
    }

    // auth flows -- authenticate
    internal suspend fun loginWithUser(authRequest: LoginRequest): Result<Wrapper> {
        // A failed request is only logged here; handleAuthFailure decides whether it logs the user
        // out. Passing null as the existing session means an Update response cannot borrow an
        // access token from an earlier session.
        val authResponse = ResultUtils.toResult<AuthResultSource>(authApi.authenticate(authRequest))
        authResponse.onFailure { error ->
            logger.debug("Login failed, error: $error")
        }
        return handleAuthFailure(authResponse, null)
    }

    /**
     * Only the type of success changes; a failure passes through as it is.
     */
    suspend fun loginWithCredentials(request: LoginRequest): Result<UserSession> =
        loginWithUser(request).map { sessionFactory }

    suspend fun loginWithCustomToken(): Result<Wrapper> {
        // No custom token is available at this point.
        val customToken: String? = null
        if (customToken != null) {
            return loginWithUser(CustomTokenRequest(customToken))
        }
        // When the token is null, the user is logged out and the call fails, so any refresh of a
        // Custom session ends the session.
        logger.info("Custom access token from tokenProvider null. Logging user out.")
        logout()
        return Result.failure(
            AuthException("Custom access token from tokenProvider null. Logging user out."),
        )
    }

    /**
     * Unlike refreshSessionToken, this refreshes a Connected session even when its access token
     * has not expired, and it does not take refreshMutex.
     */
    suspend fun refreshSession(): Result<Wrapper> {
        val currentState = stateStore.authState.value
        return when (currentState) {
            is ConnectionState.Connected -> refreshWithSession(currentState.session)
            is ConnectionState.Unverified -> refreshOrLogout()
            else -> {
                Result.failure(AuthException("User must be authenticated before calling refresh."))
            }
        }
    }

    suspend fun refreshWithSession(
        session: Wrapper,
    ): Result<Wrapper> {
        // An offline check comes first, so no request is made and handleAuthFailure is never
        // reached; an offline refresh therefore never logs the user out.
        if (ClientUtils.isOffline(networkMonitor.current())) {
            return Result.failure(UnitValue)
        }
        // Custom sessions are renewed through loginWithCustomToken; all other login methods send
        // their stored tokens to the refresh endpoint.
        return when (session.loginMethod) {
            LoginMethod.Custom -> loginWithCustomToken()
            else -> loginWithTokens(
                accessToken = session.accessToken,
                refreshToken = session.refreshToken,
                authMethod = session.loginMethod,
                identityToken = session.identityToken,
            )
        }
    }

    /**
     * Same as refreshWithSession, but reads its tokens from a StoredSession; used when only
     * persisted credentials exist, as in the Unverified state.
     */
    suspend fun refreshWithAuth(
        existingAuth: StoredSession,
    ): Result<Wrapper> {
        if (ClientUtils.isOffline(networkMonitor.current())) {
            return Result.failure(UnitValue)
        }
        return when (existingAuth.loginMethod) {
            LoginMethod.Custom -> loginWithCustomToken()
            else -> loginWithTokens(
                accessToken = existingAuth.accessToken,
                refreshToken = existingAuth.refreshToken,
                authMethod = existingAuth.loginMethod,
                identityToken = existingAuth.identityToken,
            )
        }
    }

    suspend fun refreshOrLogout(): Result<Wrapper> {
        // Logs the user out when storage holds no session, because an Unverified state without
        // stored tokens cannot be refreshed.
        val refreshSession: StoredSession? = stateStore.sessionStore.storedSession.firstOrNull()
        if (refreshSession != null) {
            return refreshWithAuth(
                existingAuth = refreshSession,
            )
        }
        logout()
        return Result.failure(AuthException("User must be authenticated before calling refresh session."))
    }

    suspend fun refreshSessionToken(): Result<Wrapper> {
        // Holding refreshMutex across the whole refresh means a second caller waits and then sees
        // the state the first refresh left, for example an unexpired Connected session.
        return refreshMutex.withLock {
            val currentState = stateStore.authState.value
            when (currentState) {
                is ConnectionState.Connected -> refreshIfNeeded(currentState.session)
                is ConnectionState.Unverified -> refreshOrLogout()
                else -> {
                    Result.failure(AuthException("User must be authenticated before calling refresh session."))
                }
            }
        }
    }

    suspend fun refreshIfNeeded(currentSession: Wrapper): Result<Wrapper> {
        // Refreshes only when the parsed access token has expired; otherwise the current session
        // is returned with no network call.
        if (tokenChecker.parse(currentSession.accessToken).isExpired()) {
            return refreshWithSession(currentSession)
        }
        return Result.success(currentSession)
    }

    suspend fun loginWithTokens(
        accessToken: String,
        refreshToken: String,
        authMethod: LoginMethod,
        identityToken: String?,
    ): Result<Wrapper> {
        val refreshResult = sessionApi.refreshSession(
            loginMethod = authMethod,
            accessToken = accessToken,
            refreshToken = refreshToken,
        )

        // The tokens that were sent are passed back as existingSession, so an Update response that
        // leaves out a token keeps the one just used.
        return handleAuthFailure(
            ResultUtils.toResult(refreshResult),
            StoredSession(accessToken, refreshToken, authMethod, identityToken),
        )
    }

    /**
     * Unverified and Unauthenticated states both fail here; only a Connected session can be
     * refreshed.
     */
    suspend fun refreshUser(): Result<Wrapper> {
        val connectedState = stateStore.authState.value
        if (connectedState is ConnectionState.Connected) {
            return updateUser(connectedState.session)
        }
        return Result.failure(
            AuthException("User must be authenticated before calling refresh user."),
        )
    }

    suspend fun updateUser(
        session: Wrapper,
    ): Result<Wrapper> {
        // An expired token is refreshed instead of used to fetch the user, and the refresh
        // response supplies the user in its place.
        if (tokenChecker.parse(session.accessToken).isExpired()) {
            return refreshWithSession(session)
        }
        // A fetch failure is returned as it is, without logout and without changing the stored
        // session.
        val refreshed = ResultUtils.toResult<CurrentUser>(authApi.fetchCurrentUser(session.accessToken))
            .getOrElse { failure -> return Result.failure(failure) }

        // Stores the fetched user through saveUserSession, which also runs storeSession and so
        // starts wallet migration again.
        return Result.success(
            saveUserSession(
                fresh = session,
                user = refreshed.user,
                identityToken = refreshed.identityToken,
            ),
        )
    }

    suspend fun runWalletMigration(): Result<Unit> =
        when (val migration = sessionEvents.migrateWallets()) {
            // Both completed outcomes refresh the user so the stored user reflects the migration;
            // the result of that refresh is not checked.
            WalletMigrationResult.Completed -> {
                refreshUser()
                Result.success(Unit)
            }

            is WalletMigrationResult.CompletedWithError -> {
                refreshUser()
                Result.failure(migration.error)
            }

            // Skipped and Failed do not refresh the user; only Failed returns an error.
            WalletMigrationResult.Skipped -> Result.success(Unit)
            is WalletMigrationResult.Failed -> Result.failure(migration.error)
        }

    internal suspend fun restoreSession() {
        mutex.withLock {
            // The refresh that initialize started from the stored session settles first: a second
            // refresh with the same one-use refresh token would be refused and sign the user out.
            initJob.join()
            refreshJob?.join()
            // A state already settled by initialize or an earlier restore is kept, so its tokens
            // are not used for a second refresh.
            if (stateStore.authState.value.isDetermined()) {
                logger.info("User auth state already determined. No need to restore.")
                return
            }
            val session = stateStore.sessionStore.storedSession.firstOrNull()
            if (session == null) {
                logger.debug("No prior session to restore, setting auth state to Unauthenticated.")
                logout()
                return
            }
            logger.info("Prior session exists! Attempting to restore")
            // Timing and error details are computed but not reported.
            Clock.System.now().toEpochMilliseconds()
            // Refreshes from the stored tokens even if the state is Unverified; on success
            // handleAuthFailure has already stored the Connected session.
            val restored = refreshWithAuth(session)
            val error = restored.exceptionOrNull()
            if (error == null) {
                logger.info("Prior session successfully restored.")
                Clock.System.now().toEpochMilliseconds()
                return
            }
            // A 4xx rejection has already logged the user out inside handleAuthFailure; the state
            // is Unauthenticated before this logout runs.
            if (isClientError(error)) {
                logger.info("Privy API rejected session refresh when restoring session, clearing user credentials.")
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("error" to message)
                logout()
            } else if (error is AuthStateException) {
                logger.info("Privy backend requested session clear during restoration. User has been logged out.")
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("error" to message)
            } else {
                logger.info(
                    """
                        Session restoration failed, but not from Privy API rejection.
                        Updating auth state to AuthenticatedUnverified, and will not
                        clear user credentials.
                        Error: $error
                    """.trimIndent(),
                )
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("error" to message)
                // Other failures, such as being offline or a server error, leave the stored tokens
                // in place and mark the state Unverified so a later refresh can retry.
                stateStore.updateConnectionState(ConnectionState.Unverified)
            }
        }
    }

    // auth flows -- deauthenticate
    suspend fun logout() {
        // The state is read before it is overwritten so that the old access token is still
        // available for the server call.
        val previousState = stateStore.authState.value
        // The state becomes Unauthenticated before any network call, so a failed or slow server
        // logout never leaves the user signed in.
        stateStore.updateConnectionState(ConnectionState.Unauthenticated)
        if (previousState !is ConnectionState.Connected) {
            return
        }
        logger.debug("Calling /sessions/logout")
        // A failed server logout is only logged; the local state stays Unauthenticated.
        when (val logoutResult = authApi.logout(previousState.session.accessToken)) {
            is ApiResult.Failure -> {
                logger.error("Failed to call /sessions/logout: $logoutResult")
            }
            else -> Unit
        }
    }
}
