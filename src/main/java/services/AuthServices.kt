package services

import analytics.ClientAnalyticsIdRepository
import app.auth.AuthState
import app.auth.Authenticated
import app.auth.AuthenticatedUnverified
import app.auth.NotReady
import app.auth.Unauthenticated
import app.rpc.ChainRequest
import app.rpc.EmbeddedWalletDetails
import app.rpc.WalletKeys
import auth.SessionCoordinator
import auth2.ConnectionState
import auth2.InternalAuthManager
import auth2.RealInternalAuthStateRepository
import cache.Cache
import codec.Codec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import mfastorage.MfaTokenRepository
import oauth.session.OAuthSessionStore
import signer.UserSigner
import walletutil.embeddedWallet
import walletutil.toWalletConfig
import walletutil.walletType

/** An access token a wallet request is made with. */
class AuthToken(val value: String)

/**
 * The SDK's sign-in services in one place: the auth state as the app sees it, restoring and ending
 * the session, and the valid access token and active wallet that wallet work runs under.
 */
class AuthServices(
    private val stateRepository: RealInternalAuthStateRepository,
    private val authManager: InternalAuthManager,
    @Suppress("unused") private val analyticsIdRepository: ClientAnalyticsIdRepository,
    private val logger: Logger,
    @Suppress("unused") private val mfaTokenRepository: MfaTokenRepository,
    @Suppress("unused") private val codec7: Codec,
    @Suppress("unused") private val emailLogin: SessionCoordinator,
    @Suppress("unused") private val authStep: Cache,
    @Suppress("unused") private val codec2: Codec,
    @Suppress("unused") private val codec5: Codec,
    @Suppress("unused") private val oauth: OAuthSessionStore,
    @Suppress("unused") private val mfaStep: Cache,
    @Suppress("unused") private val signerStore: UserSigner,
) {
    /** The auth state as the app sees it, following the SDK's connection state. */
    val authState: StateFlow<AuthState> = stateRepository.authState.map { toAuthState(it) }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, toAuthState(stateRepository.authState.value))

    fun b(): AuthState = toAuthState(stateRepository.authState.value)

    /** Settles a stored session (refreshing it with the service) and answers the state it ends in. */
    suspend fun restore(): AuthState {
        authManager.restoreSession()
        return b()
    }

    /** Reads the signed-in user again from the service. */
    suspend fun refreshUser() = authManager.refreshUser()

    suspend fun signOut() {
        logger.info("Signing out")
        authManager.logout()
    }

    /** The current access token, refreshed when it is about to expire. */
    suspend fun authorize(): Result<AuthToken> = authManager.withValidSession { Result.success(AuthToken(it.accessToken)) }

    /**
     * Runs [block] with the access token, the HD index of the next wallet and the user's root
     * wallet (the one additional wallets are derived from).
     */
    suspend fun execute(block: suspend (String, Int, ChainRequest) -> Result<String>): Result<String> =
        authManager.withValidSession { session ->
            val accounts = session.user.linkedAccounts
            val root = accounts.embeddedWallet() ?: return@withValidSession Result.failure(
                app.auth.AuthException("User doesn't have an embedded wallet."),
            )
            val keys = root.toWalletConfig(root)
            val nextIndex = accounts.count { it is app.auth.session.LinkedEmbeddedWallet && !it.imported }
            block(session.accessToken, nextIndex, ChainRequest(keys.entropyId, keys.entropyIdVerifier))
        }

    /** Runs [block] with the user's first embedded wallet (the one the user signer acts for). */
    suspend fun <T> withActiveWallet(block: suspend (EmbeddedWalletDetails) -> Result<T>): Result<T> =
        authManager.withValidSession { session ->
            val root = session.user.linkedAccounts.embeddedWallet() ?: return@withValidSession Result.failure(
                app.auth.AuthException("User doesn't have an embedded wallet."),
            )
            val keys = root.toWalletConfig(root)
            block(
                EmbeddedWalletDetails(
                    root.id, root.address, root.chainId, if (root is app.auth.session.ProfileTarget) "solana" else "ethereum",
                    root.walletIndex, WalletKeys(keys.entropyId, keys.entropyIdVerifier), root.walletType(),
                ),
            )
        }

    private fun toAuthState(state: ConnectionState): AuthState = when (state) {
        is ConnectionState.Connected -> Authenticated(authManager.sessionFactory)
        ConnectionState.Unverified -> AuthenticatedUnverified()
        ConnectionState.Unauthenticated -> Unauthenticated
        ConnectionState.NotReady -> NotReady
    }
}

typealias ProgramClient = AuthServices
typealias AuthCoordinator = AuthServices
