/*
 * Connects a user's on-device embedded wallet through the web controller and caches each wallet's
 * connection state, keyed by the wallet's address. The public entry points resolve the
 * authenticated session from authStore, then call connectWalletViaWebview. That method rejects
 * wallets that are not on-device and returns early when the cache already holds a Connected state.
 * Other wallets go through connectWalletLocked, which runs attempts one at a time on a mutex and
 * calls doConnectWallet. A "wallet_not_on_device" error triggers one recoverWallet and then one
 * more connect with recovery turned off; a successful connect stores Connected so later calls skip
 * the controller.
 */
package app.wallet4

import app.auth5.AuthWebController
import auth2.Authenticated
import auth2.EmbeddedWalletInfo
import auth2.MfaConfig
import auth2.Wrapper
import app.auth.AuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import logging.error
import results.rpcFail
import walletmodel.WalletType
import walletutil.embeddedWallet
import walletutil.toWalletConfig
import walletutil.walletType
import java.util.concurrent.ConcurrentHashMap

/**
 * A wrapper class responsible for connecting on-device embedded wallets through the webview.
 */
class WebviewWalletConnector(
    private val walletService: AuthWebController,
    private val logger: Logger,
    private val authStore: MfaConfig,
) {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the whole scope; the
     * work runs on the Default dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keyed by EmbeddedWalletInfo.address; this class writes an entry only after a successful
     * connect, so a missing key means no connection has been recorded.
     */
    private val walletStates = ConcurrentHashMap<String, MutableStateFlow<AccountFormStore>>()
    /**
     * One mutex serves every wallet, so at most one connect-or-recover sequence runs at a time
     * across the whole connector.
     */
    private val connectMutex = Mutex()

    init {
        // Tries to connect as soon as the connector is built; the Result is discarded, so a
        // failure here is not reported to any caller.
        scope.launch {
            connectEmbeddedWallet()
        }
    }

    /**
     * The core overhead of connectWallet where we make the RPC call
     */
    suspend fun doConnectWallet(
        embeddedAddress: String,
        walletDetails: EmbeddedWalletInfo,
        shouldRecover: Boolean,
    ): Result<String> {
        // Checked again because a caller waiting on connectMutex may find that the caller ahead of
        // it has already connected this wallet.
        val walletState = walletStates[walletDetails.address]
        if (walletState?.value is Connected) {
            logger.info("Wallet already connected, no op.")
            return Result.success((walletState.value as Connected).walletAddress)
        }

        val walletConfig = walletDetails.toWalletConfig(walletDetails)

        val connectResult = walletService.connectWallet(embeddedAddress, walletConfig)

        return when (connectResult) {
            is Error -> {
                // Recovery runs only when shouldRecover is true; recoverWallet calls back with
                // false, so a wallet still reported as "wallet_not_on_device" after recovery fails
                // instead of looping.
                if (connectResult.type == "wallet_not_on_device" && shouldRecover) {
                    logger.info("Wallet needs recovery. Attempting to recover.")
                    return recoverWallet(embeddedAddress, walletDetails)
                } else {
                    logger.error("Error connecting wallet: ${connectResult.message}")

                    Result.failure(AuthException(connectResult.message))
                }
            }
            is Success -> {
                logger.info("Wallet '${walletDetails.address}' connected!")
                val walletAddress = (connectResult.value as ConnectWalletResponse).data.entropyId
                // getOrPut creates the entry if it is absent; the KeyContinuation seed is
                // overwritten on the next line, so a success always leaves Connected stored.
                val walletModelState =
                    walletStates.getOrPut(walletDetails.address) {
                        MutableStateFlow(KeyContinuation)
                    }
                walletModelState.value = Connected(walletAddress)

                Result.success(walletAddress)
            }
        }
    }

    suspend fun connectWalletLocked(
        embeddedAddress: String,
        walletDetails: EmbeddedWalletInfo,
    ): Result<String> {
        // Check without the lock; doConnectWallet repeats it after the lock is taken.
        val walletState = walletStates[walletDetails.address]
        if (walletState?.value is Connected) {
            logger.info("Wallet already connected, no op.")
            return Result.success((walletState.value as Connected).walletAddress)
        }
        connectMutex.withLock {
            // The first attempt always allows recovery; returning from inside withLock still
            // releases the mutex.
            return doConnectWallet(embeddedAddress, walletDetails, true)
        }
    }

    @JvmName("connectWalletViaWebview")
    suspend fun connectWalletViaWebview(
        userServer: Wrapper,
        embeddedWallet: EmbeddedWalletInfo,
    ): Result<String> {
        // Only OnDevice wallets go on; others fail with an AuthException built with false as its
        // second argument.
        if (embeddedWallet.walletType() != WalletType.OnDevice) {
            logger.warn("This wallet type does not need to be connected via webview.")
            return Result.failure(AuthException("Wallet type does not need to be connected via webview.", false))
        }
        val walletState = walletStates[embeddedWallet.address]
        if (walletState?.value is Connected) {
            logger.debug("Wallet already connected.")
            val connectedAddress = (walletState.value as Connected).walletAddress
            return Result.success(connectedAddress)
        }

        logger.debug("Wallet exists and is not connected, attempting to connect.")
        // The session's access token is passed as the embeddedAddress argument.
        return connectWalletLocked(userServer.accessToken, embeddedWallet)
    }

    suspend fun connectEmbeddedWallet(): Result<WalletConnection> {
        val authenticatedUserResult = getAuthenticatedUser()
        val authenticatedUser = authenticatedUserResult.getOrElse { return Result.failure(it) }
        val embeddedWallet =
            authenticatedUser.user.linkedAccounts.embeddedWallet()
                ?: return rpcFail("User doesn't have an embedded wallet.")
        // Pairs the returned wallet address with the same session's access token; a failure passes
        // through unchanged.
        return connectWalletViaWebview(authenticatedUser, embeddedWallet).map { walletAddress ->
            WalletConnection(authenticatedUser.accessToken, walletAddress)
        }
    }

    /**
     * Trace: connectWalletLocked calls doConnectWallet(true), gets "wallet_not_on_device", comes
     * here, and on success calls doConnectWallet(false), which ends in Connected or a plain
     * failure.
     */
    suspend fun recoverWallet(
        embeddedAddress: String,
        walletDetails: EmbeddedWalletInfo,
    ): Result<String> {
        val walletConfig = walletDetails.toWalletConfig(walletDetails)

        val recoverResult = walletService.recoverWallet(embeddedAddress, walletConfig)

        return when (recoverResult) {
            is Success -> {
                logger.info("Successfully recovered wallet. Attempting to connect wallet now.")

                // The result is that of the follow-up connect, so a successful recovery can still
                // end in failure.
                return doConnectWallet(embeddedAddress, walletDetails, false)
            }
            is Error -> {
                val errorMsg = recoverResult.message
                logger.error("Error recovering wallet: $errorMsg")

                Result.failure(AuthException(errorMsg))
            }
        }
    }

    internal fun getAuthenticatedUser(): Result<Wrapper> {
        // Only an Authenticated state with a non-null session succeeds; any other state fails.
        val authenticatedUser =
            (authStore.authState.value as? Authenticated)?.session
                ?: return rpcFail("User is not authenticated.")
        return Result.success(authenticatedUser)
    }

    /**
     * Works like connectEmbeddedWallet, but with wallet details the caller supplies instead of the
     * wallet linked to the user.
     */
    suspend fun connectWallet(
        embeddedWalletDetails: EmbeddedWalletInfo,
    ): Result<WalletConnection> {
        val authenticatedUserResult = getAuthenticatedUser()
        val authenticatedUser = authenticatedUserResult.getOrElse { return Result.failure(it) }
        return connectWalletViaWebview(authenticatedUser, embeddedWalletDetails).map { walletAddress ->
            WalletConnection(authenticatedUser.accessToken, walletAddress)
        }
    }

    fun hasEmbeddedWallet(): Boolean {
        // Reads the current auth state without failing; returns false when the user is
        // unauthenticated or has no linked embedded wallet.
        val server = authStore.authState.value as? Authenticated
        val embeddedWallet = server?.session?.user?.linkedAccounts?.embeddedWallet()
        return embeddedWallet != null
    }
}
