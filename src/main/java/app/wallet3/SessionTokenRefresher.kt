/*
 * Builds the sign-in SDK's object graph once, in the constructor, and exposes its main parts: the
 * AuthServices facade, its auth-state flow, the session coordinator, the wallet session store and
 * a JWT parser. One DependencyContainer supplies the auth manager, request contexts and cached
 * repositories that every handler shares. A coroutine forwards each auth state to the configured
 * listener. The suspend methods delegate to AuthServices or the coordinator; refreshAuthState and
 * fetchSession act only while the state is Authenticated.
 */
package app.wallet3

import android.content.Context
import app.auth.AuthState
import app.auth.Authenticated
import app.auth.RefreshLock
import app.auth.UserSession
import app.auth3.DependencyContainer
import app.auth3.ServiceFactory
import app.auth5.AuthWebController
import app.jwt.JwtParser
import auth.SessionCoordinator
import cache.Cache
import codec.Codec
import config.Environment
import handlers.KeyedHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mfa.MfaManager
import mfastorage.MfaTokenRepository
import oauth.session.OAuthSessionStore
import redirect.Session
import services.AuthServices
import tokens.AppTokenProvider

/**
 * The sign-in SDK as the app holds it (WalletMigrationHelper's kind 2): it builds the SDK's object
 * graph for the app's ids, tells the listener each auth state, and runs the sign-in, second factor
 * and session calls the app makes.
 */
class SessionTokenRefresher(context: Context, config: SessionTokenParser) {
    val secondary: AuthServices
    val tertiary: StateFlow<AuthState>
    val quaternary: SessionCoordinator
    val quinary: OAuthSessionStore
    val senary: JwtParser

    init {
        // Main.immediate delivers listener calls on the main thread, without a re-dispatch when
        // already there; the scope is local and nothing here cancels it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val stagingAppIds = STAGING_APP_IDS
        val appId = config.appId
        // An app id listed in STAGING_APP_IDS selects Staging; every other id selects Production.
        val environment = if (stagingAppIds.contains(appId)) Environment.Staging else Environment.Production
        val networkState = RefreshLock(context)
        val clientId = config.clientId
        val authController = AuthWebController(context, environment, appId, clientId, networkState)
        val eventQueue = Codec(16)
        val preferences = Session(context, 1)
        val packageName = context.packageName
        // The controller, queue and preferences built above are handed to this one container, so
        // every component taken from it below shares them.
        val component = DependencyContainer(
            context, appId, clientId, packageName, authController, KeyedHandler(15, logging.Logger(appId)), environment, networkState,
            eventQueue, preferences, config.listener
        )
        val storage = component.logger
        val sessionState = component.internalAuthStateRepository
        val internalAuthManager = component.internalAuthManager
        val dataStore = component.clientAnalyticsIdRepository
        val logger = component.createRequestContext()
        val registry = component.cache
        // Read through the container's cache under this key; the same repository object goes to
        // both AuthServices and mfaHandler.
        val mfaTokenRepository = registry.getOrCreate(
            "io.privy.auth.mfa.storage.MfaTokenRepository",
            ServiceFactory(component, 0)
        ) as MfaTokenRepository
        val firstHandler = Codec(7)
        val executor = component.createAuthApi()
        val sessionCoordinator = SessionCoordinator(executor, internalAuthManager, component.createRequestContext())
        val authHandler = Cache(internalAuthManager)
        val secondHandler = Codec(2)
        val thirdHandler = Codec(5)
        val walletHandler = OAuthSessionStore(preferences, eventQueue, component.createAuthApi(), internalAuthManager, component.createRequestContext())
        // Lazy, so the MfaManager is built on first use; mfaHandler, the JWT parser and the web
        // controller share this one lazy and so one instance.
        val mfaLazy = lazy { ServiceFactory(component, 1).b() as MfaManager }
        val mfaHandler = Cache(component.createAuthApi(), internalAuthManager, storage, component.createRequestContext(), mfaLazy, mfaTokenRepository)
        val clientConfig = component.createSignerStore()
        val client = AuthServices(
            sessionState, internalAuthManager, dataStore, logger, mfaTokenRepository, firstHandler,
            sessionCoordinator, authHandler, secondHandler, thirdHandler, walletHandler, mfaHandler, clientConfig
        )
        secondary = client
        tertiary = client.authState
        quaternary = sessionCoordinator
        quinary = walletHandler
        senary = JwtParser(t4.n_2 { mfaLazy.value })
        // A StateFlow replays its current value first, so the listener hears the state at start-up
        // and then each change.
        scope.launch { tertiary.collect { config.listener.onAuthStateChanged(it) } }
        // The controller was built before the container and auth manager existed, so its
        // dependencies are assigned afterwards as lazies.
        authController.sessionLazy = lazy { internalAuthManager }
        authController.mfaManagerLazy = mfaLazy
        // This token provider yields null for every request.
        authController.tokenProviderLazy = lazy { AppTokenProvider { null } }
    }

    /** Settles a stored session with the service. */
    suspend fun restore(): AuthState = secondary.restore()

    /** Reads the signed-in user again (linked accounts, wallets, second factors). */
    suspend fun refreshAuthState() {
        // With any state other than Authenticated this does nothing.
        if (secondary.b() is Authenticated) secondary.refreshUser()
    }

    /**
     * The value is returned only for an Authenticated result. Any other result yields null.
     */
    suspend fun fetchSession(): UserSession? {
        // For example, an Authenticated state returns its user; an unauthenticated one gives null.
        val result = secondary.b()
        if (result is Authenticated) {
            return result.user
        }
        return null
    }

    /** Checks a sign-in that is still settling (an unverified stored session). */
    suspend fun pollPendingLogin() {
        // Same call as restore, with its resulting state discarded.
        secondary.restore()
    }

    /**
     * getOrThrow rethrows the failure held in the coordinator's Result instead of returning it.
     */
    suspend fun loginWithEmailCode(code: String, email: String?): Any? = quaternary.loginWithCode(code, email).getOrThrow()

    private companion object {
        /** The app ids of the service's staging deployment (none known here). */
        val STAGING_APP_IDS = emptySet<String>()
    }
}
