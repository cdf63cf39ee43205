/*
 * Creates embedded wallets and routes signing and RPC calls for them, returning every outcome as a
 * Kotlin Result rather than throwing. Wallet creation starts in initEthereumWallet or
 * initSolanaWallet, which run a guard inside the lazily resolved WalletConnection's execute; an
 * allowed request then loads the app config and hands it to the handler that walletCreator picks
 * for that config. RPC and signing calls take a different path: they look up an account for the
 * address through walletSigner, authorize the connection, and give the authorized wallet to that
 * account. A failure at any step short-circuits and comes back as the returned Result.
 */
package app.rpc

import app.auth.AuthException
import app.auth.WalletConnection
import app.chain.ChainKey
import app.chain.RequestParams
import app.chain.RpcResult
import app.wallet.sign.SolanaSignTransactionResponse
import app.codec.Codec
import app.config.AppConfigRepository
import logging.error
import app.logging.Logger
import app.wallet2.WalletClientFactory
import app.wallet4.WebviewWalletConnector
import auth2.MfaConfig
import kotlinx.datetime.Clock

/**
 * Both factory parameters share a type but play different roles: walletSigner maps a wallet
 * address to an account, while walletCreator maps the configured walletConfig to a creation
 * handler.
 */
class EmbeddedWalletService(
    private val logger: Logger,
    private val walletStore: MfaConfig,
    private val webViewWalletConnector: WebviewWalletConnector,
    private val walletSigner: WalletClientFactory,
    private val walletServiceLazy: Lazy<WalletConnection>,
    private val appConfigRepository: AppConfigRepository,
    private val walletCreator: WalletClientFactory,
    private val embeddedWalletRepository: ChainRpcHandler,
    private val telemetry: Codec,
) {
    /**
     * Refuses unless allowAdditional is true, logging the message and returning the AuthException
     * as a failed Result rather than throwing it. When allowed, the request goes through
     * createAdditionalEthereumWallet.
     */
    suspend fun createWallet(allowAdditional: Boolean, accessToken: String, hdWalletIndex: Int, request: ChainRequest): Result<String> =
        if (allowAdditional) {
            // Ethereum path, despite the generic name of the helper.
            invokeConfiguredRequestWithId(accessToken, hdWalletIndex, request)
        } else {
            logger.error(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.")
            // The same text is logged and carried by the exception, so callers see the reason
            // without reading logs.
            Result.failure(
                AuthException(
                    "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.",
                    false,
                )
            )
        }

    /**
     * Same guard as createWallet, but an allowed request goes through createAdditionalSolanaWallet
     * instead.
     * initSolanaWallet uses this one and initEthereumWallet uses createWallet.
     */
    suspend fun createWalletAllowingAdditional(allowAdditional: Boolean, accessToken: String, hdWalletIndex: Int, request: ChainRequest): Result<String> =
        if (allowAdditional) {
            // Solana path.
            invokeConfiguredRequest(accessToken, hdWalletIndex, request)
        } else {
            logger.error(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.")
            Result.failure(
                AuthException(
                    "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.",
                    false,
                )
            )
        }

    /**
     * Differs from runWithConfigB only in creating an Ethereum wallet instead of a Solana one.
     */
    suspend fun runWithConfigA(configKey: String, methodName: String?): Result<Any?> {
        val config = appConfigRepository.getAppConfig()
        // onFailure is inline, so this return leaves runWithConfigA itself; getOrThrow below
        // therefore only runs on success and cannot throw.
        config.onFailure { return Result.failure(it) }
        val appConfig = config.getOrThrow()
        // The handler is resolved from the config fetched on this call; nothing in this class
        // caches it between calls.
        val service = walletCreator.handlerFor(appConfig.walletConfig)
        return service.createEthereumWallet(configKey, methodName)
    }

    /**
     * Same config lookup as runWithConfigA, ending in createSolanaWallet.
     */
    suspend fun runWithConfigB(configKey: String, methodName: String?): Result<Any?> {
        val config = appConfigRepository.getAppConfig()
        config.onFailure { return Result.failure(it) }
        val appConfig = config.getOrThrow()
        val service = walletCreator.handlerFor(appConfig.walletConfig)
        return service.createSolanaWallet(configKey, methodName)
    }

    /**
     * Reached only through createWalletAllowingAdditional, so it serves the Solana flow.
     */
    suspend fun invokeConfiguredRequest(accessToken: String, hdWalletIndex: Int, request: ChainRequest): Result<String> {
        val config = appConfigRepository.getAppConfig()
        config.onFailure { return Result.failure(it) }
        val appConfig = config.getOrThrow()
        val service = walletCreator.handlerFor(appConfig.walletConfig)
        return service.createAdditionalSolanaWallet(accessToken, hdWalletIndex, request)
    }

    /**
     * Reached only through createWallet, so it serves the Ethereum flow.
     */
    suspend fun invokeConfiguredRequestWithId(accessToken: String, hdWalletIndex: Int, request: ChainRequest): Result<String> {
        val config = appConfigRepository.getAppConfig()
        config.onFailure { return Result.failure(it) }
        val appConfig = config.getOrThrow()
        val service = walletCreator.handlerFor(appConfig.walletConfig)
        return service.createAdditionalEthereumWallet(accessToken, hdWalletIndex, request)
    }

    suspend fun initEthereumWallet(allowAdditional: Boolean): Result<String> {
        // Event timestamp and properties are built but not sent anywhere.
        Clock.System.now().toEpochMilliseconds()
        mapOf("chain-type" to "ethereum")
        // Lazy resolves the connection on first access and every later call reuses that same
        // instance.
        val service = walletServiceLazy.value
        // execute supplies the access token, HD wallet index and request, and the lambda passes them on
        // unchanged.
        val result = service.execute { accessToken, hdWalletIndex, request ->
            createWallet(allowAdditional, accessToken, hdWalletIndex, request)
        }
        // onSuccess and onFailure return the receiver, so this chain only observes; the Result
        // returned below is the one execute produced.
        result
            .onSuccess {
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "ethereum")
            }
            .onFailure { error ->
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "ethereum", "error" to message)
            }
        return result
    }

    suspend fun initSolanaWallet(allowAdditional: Boolean): Result<String> {
        // Event timestamp and properties are built but not sent anywhere.
        Clock.System.now().toEpochMilliseconds()
        mapOf("chain-type" to "solana")
        val service = walletServiceLazy.value
        // Same hand-off as the Ethereum flow, but the guard routes allowed requests to the Solana
        // creator.
        val result = service.execute { accessToken, hdWalletIndex, request ->
            createWalletAllowingAdditional(allowAdditional, accessToken, hdWalletIndex, request)
        }
        result
            .onSuccess {
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "solana")
            }
            .onFailure { error ->
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "solana", "error" to message)
            }
        return result
    }

    /**
     * The account is resolved before authorization, so accountFor runs even when authorization
     * later fails.
     */
    suspend fun callEthereumRpc(walletAddress: WalletAddress, request: RequestParams): Result<RpcResult> {
        val account = walletSigner.accountFor(walletAddress)
        val service = walletServiceLazy.value
        // Only the wrapped value of a successful authorization is kept; an authorization failure
        // stays a failed Result.
        val walletHolder = service.authorize().map { it.value }
        // On failure the error is passed through as is and handleRequest is never called.
        val result =
            walletHolder.fold(
                onSuccess = { wallet -> account.handleRequest(request, walletAddress, wallet) },
                onFailure = { error -> Result.failure(error) },
            )
        // Only failures are observed here; a success is returned without further steps.
        result.onFailure { error ->
            val message = error.message ?: error.toString()
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "ethereumRpc", "error-message" to message)
        }
        return result
    }

    /**
     * Unlike the other RPC calls, this one skips account lookup and authorization and passes the
     * request straight to the repository under ChainKey.
     */
    suspend fun listWallets(request: RequestParams): Result<RpcResult> =
        embeddedWalletRepository.handleRequest(request, ChainKey)

    /**
     * Follows the same authorize-then-delegate shape as callEthereumRpc; the transaction bytes are
     * handed to the account unchanged.
     */
    suspend fun signSolanaTransaction(walletAddress: WalletAddress, transaction: ByteArray): Result<SolanaSignTransactionResponse> {
        val account = walletSigner.accountFor(walletAddress)
        val service = walletServiceLazy.value
        val walletHolder = service.authorize().map { it.value }
        val result =
            walletHolder.fold(
                onSuccess = { wallet -> account.signSolanaTransaction(walletAddress, wallet, transaction) },
                onFailure = { error -> Result.failure(error) },
            )
        // If the message is null, the error's toString is used instead, so the properties map
        // always has an error entry.
        result.onFailure { error ->
            val message = error.message ?: error.toString()
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "solanaSignTransactionRpc", "error-message" to message)
        }
        return result
    }
}
