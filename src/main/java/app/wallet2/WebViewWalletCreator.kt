/*
 * Creates Ethereum and Solana wallets through a web-view flow, connecting the embedded wallet
 * first whenever the connector reports one. Additional wallets go through
 * AuthWebController.createAdditionalFactor with the entropy id, its verifier and the HD index
 * taken from the ChainRequest. First wallets are sent as an RpcRequest through the MFA manager
 * with a 60 second timeout. In both paths an Error becomes a failed Result wrapping AuthException,
 * and a Success is cast to the method's response type to read the address. getMfaResponse holds
 * the shared offline check, the MFA manager lookup and the choice of iframe request wrapper.
 */
package app.wallet2

import logging.Logger
import logging.error as logError
import app.auth.AuthException
import app.auth5.AuthWebController
import app.auth5.CreateEthereumWalletParams
import app.auth5.CreateSolanaWalletParams
import app.auth5.MfaErrorMapper
import app.auth5.ResponseHandler
import app.auth5.SendIFrameRequest
import app.auth5.SendIFrameReply
import app.auth5.FieldKind
import app.auth5.ListConverter
import app.wallet4.IFrameRequest
import app.rpc.ChainRequest
import app.wallet4.ConnectResult
import app.wallet4.CreateAdditionalWalletResponse
import app.wallet4.CreateEthereumWalletResponse
import app.wallet4.CreateSolanaWalletResponse
import app.wallet4.Error
import app.wallet4.RpcMethod
import app.wallet4.RpcRequest
import app.wallet4.Success
import app.wallet4.WebviewWalletConnector
import errors.requestError
import app.client.ClientUtils as NetworkUtils
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class WebViewWalletCreator(
    private val walletService: AuthWebController,
    private val logger: Logger,
    private val webViewWalletConnector: WebviewWalletConnector,
) : ConfigFactory {

    override suspend fun createAdditionalEthereumWallet(
        accessToken: String?,
        hdWalletIndex: Int,
        config: ChainRequest
    ): Result<String> {
        // If connecting fails, the return inside the onFailure lambda leaves the whole method with
        // that failure, so no wallet request is sent.
        if (webViewWalletConnector.hasEmbeddedWallet()) {
            webViewWalletConnector.connectEmbeddedWallet().onFailure {
                return Result.failure(it)
            }
        }
        // Both paths pass the root wallet's entropy id and its verifier. The nullable access token
        // goes through as it is.
        return when (val result = walletService.createAdditionalFactor(
            chainType = "ethereum",
            accessToken = accessToken,
            entropyId = config.entropyId,
            entropyIdVerifier = config.entropyIdVerifier,
            hdWalletIndex = hdWalletIndex
        )) {
            is Error -> {
                logger.logError("Error creating additional ethereum wallet: ${result.message}")
                // The Error's message becomes the AuthException message, so callers see the
                // service's own text.
                Result.failure(AuthException(result.message))
            }
            is Success -> {
                // The cast expects every Success from createAdditionalFactor to carry a
                // CreateAdditionalWalletResponse. Any other value type would throw a
                // ClassCastException here rather than return a failed Result.
                val newAddress = (result.value as CreateAdditionalWalletResponse).data.address
                logger.log("Newly created ethereum wallet address: $newAddress")
                Result.success(newAddress)
            }
        }
    }

    override suspend fun createEthereumWallet(
        user: String,
        header: String?
    ): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet()) {
            webViewWalletConnector.connectEmbeddedWallet().onFailure {
                return Result.failure(it)
            }
        }
        // Each call gets a fresh lowercase UUID as the RpcRequest id, so two wallet creations
        // never share an id.
        val id = UUID.randomUUID().toString().lowercase()
        // Ethereum pairs handler code 3 with MAPPER_3, while the Solana path pairs 4 with
        // MAPPER_4. The handler and mapper are chosen per chain alongside the RpcMethod.
        return getMfaResponse(id, CreateEthereumWalletParams(user, header),
            RpcMethod.CreateEthereumWallet,
            handler = ResponseHandler(walletService, 3),
            mapper = MfaErrorMapper.MAPPER_3,
            timeout = 60.seconds
        ).let {
            when (it) {
                is Error -> {
                    logger.logError("Error creating Ethereum wallet: ${it.message}")
                    Result.failure(AuthException(it.message))
                }
                is Success -> {
                    val wallet = (it.value as CreateEthereumWalletResponse).data.address
                    logger.log("Newly created Ethereum wallet address: $wallet")
                    Result.success(wallet)
                }
            }
        }
    }

    override suspend fun createAdditionalSolanaWallet(
        accessToken: String?,
        hdWalletIndex: Int,
        config: ChainRequest
    ): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet()) {
            webViewWalletConnector.connectEmbeddedWallet().onFailure {
                return Result.failure(it)
            }
        }
        return when (val result = walletService.createAdditionalFactor(
            chainType = "solana",
            accessToken = accessToken,
            entropyId = config.entropyId,
            entropyIdVerifier = config.entropyIdVerifier,
            hdWalletIndex = hdWalletIndex
        )) {
            is Error -> {
                logger.logError("Error creating additional solana wallet: ${result.message}")
                Result.failure(AuthException(result.message))
            }
            is Success -> {
                val newAddress = (result.value as CreateAdditionalWalletResponse).data.address
                // Unlike the other log lines, this one also includes config.entropyIdVerifier.
                logger.log("Successfully created additional solana wallet with ${config.entropyIdVerifier}: $newAddress")
                Result.success(newAddress)
            }
        }
    }

    override suspend fun createSolanaWallet(
        user: String,
        header: String?
    ): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet()) {
            // This path logs before connecting, unlike the other three methods, which connect
            // silently.
            logger.log("Primary wallet requires connection before creating wallet. Connecting first.")
            webViewWalletConnector.connectEmbeddedWallet().onFailure {
                return Result.failure(it)
            }
        }

        val id = UUID.randomUUID().toString().lowercase()

        val method = RpcMethod.CreateSolanaWallet
        return getMfaResponse(
            id,
            CreateSolanaWalletParams(user, header),
            method,
            handler = ResponseHandler(walletService, 4),
            mapper = MfaErrorMapper.MAPPER_4,
            timeout = 60.seconds
        ).let {
            when (it) {
                is Error -> {
                    logger.logError("Error creating Solana wallet: ${it.message}")
                    Result.failure(AuthException(it.message))
                }
                is Success -> {
                    // Solana responses expose publicKey rather than address, and that key is what
                    // the caller receives as the wallet address.
                    val wallet = (it.value as CreateSolanaWalletResponse).data.publicKey
                    logger.log("Newly created Solana wallet address: $wallet")
                    Result.success(wallet)
                }
            }
        }
    }

    /**
     * Wraps the id, method and params in an RpcRequest and resolves it to a ConnectResult. An
     * offline device yields an Error with code device_not_connected, and a missing manager is
     * handled by requestError. Otherwise the MFA manager runs the request with the given handler
     * and mapper.
     */
    private suspend fun <T> getMfaResponse(
        requestId: String,
        params: T,
        method: RpcMethod,
        handler: ResponseHandler,
        mapper: MfaErrorMapper,
        timeout: Duration,
    ): ConnectResult {
        val request = RpcRequest(
            requestId,
            method,
            params
        )

        // Fail fast when offline; otherwise route the request through the MFA manager.
         return when {
            // The network state is read at call time, so an offline device never reaches the MFA
            // manager or the web view.
            NetworkUtils.isOffline(walletService.networkState.current()) -> {
                Error(
                    "device_not_connected",
                    "The device is not connected to the internet.",
                )
            }
            else -> {
                // A null holder or a null manager both land in the error branch. Reading value on
                // a Lazy creates the manager on first access.
                val mfaManager = walletService.mfaManagerLazy?.value
                if (mfaManager == null) {
                    requestError(
                        method,
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen.",
                    )
                } else {
                    // Only CreateSolanaWallet is wrapped in SendIFrameReply with a ListConverter
                    // request type. Any other method, and the only other caller passes
                    // CreateEthereumWallet, goes through SendIFrameRequest with FieldKind. Both
                    // casts are unchecked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    val sendIFrameRequest = if (method == RpcMethod.CreateSolanaWallet) {
                        // The timeout is passed as whole milliseconds, so the callers' 60.seconds
                        // arrives as 60000.
                        SendIFrameReply(request as IFrameRequest<ListConverter>, walletService, timeout.inWholeMilliseconds)
                    } else {
                        SendIFrameRequest(request as IFrameRequest<FieldKind>, walletService, timeout.inWholeMilliseconds)
                    }
                    // The ConnectResult from execute is returned as is, and the create methods
                    // turn it into a Result.
                    mfaManager.execute(sendIFrameRequest, handler, mapper)
                }
            }
        }
    }

}
