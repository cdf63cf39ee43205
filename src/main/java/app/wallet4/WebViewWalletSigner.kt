/*
 * Signs Solana transactions and forwards wallet JSON-RPC calls through an embedded wallet reached
 * over a WebView. Both public methods first call connectEmbeddedWallet and use the access token it
 * returns, so each call confirms the connection before anything is sent. Signing pulls the message
 * out of the raw transaction bytes, has the wallet sign that message over RPC, then builds the
 * signed transaction from the signature and the original bytes. General RPC requests run through
 * the MFA manager only when the device is online, and the Success or Error outcome is mapped to a
 * Result.
 */
package app.wallet4

import app.auth.AuthException
import app.auth5.AuthWebController
import app.auth5.RpcRequestData
import app.chain.RequestParams
import app.chain.RpcResult
import config.Environment
import logging.error as logError
import app.logging.Logger
import errors.requestError as mfaError
import app.client.ClientUtils.isOffline
import app.auth5.ExecuteRequestWithListSerializer
import app.auth5.MfaErrorMapper
import app.auth5.ResponseHandler
import wallet.RpcResponse
import app.rpc.EmbeddedWalletDetails
import app.solana.TransactionSigner
import app.wallet.sign.SolanaSignTransactionResponse
import guard.Account
import guard.WalletRpcParams
import java.util.UUID
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds

/**
 * WebView-based Account that connects the embedded wallet and then
 * calls JSON-RPC via the auth controller.
 */
@OptIn(ExperimentalEncodingApi::class)
class WebViewWalletSigner(
    private val webViewWalletConnector: WebviewWalletConnector,
    private val authWebController: AuthWebController,
    private val logger: Logger,
    private val transactionSigner: TransactionSigner,
    environment: Environment,
) : Account {
    
    /**
     * The wallet signs only the message extracted from the transaction, not the whole transaction;
     * the address parameter is not read by this method.
     */
    override suspend fun signSolanaTransaction(walletDetails: EmbeddedWalletDetails, address: String, transaction: ByteArray): Result<SolanaSignTransactionResponse> {
        logger.debug("On-device wallet signTransaction - using signMessage workaround")
        
        // Ensure wallet is connected
        val accountInfo = webViewWalletConnector.connectEmbeddedWallet().getOrElse {
            // Connection failures return before the try block, so they pass through unchanged
            // rather than being wrapped in an AuthException.
            return Result.failure(it)
        }
        
        return try {
            // Validate input
            if (transaction.isEmpty()) {
                // An empty byte array is rejected before any extraction or RPC takes place.
                return Result.failure(AuthException("Invalid transaction: empty transaction data", false))
            }
            
            // Step 1: Extract the message from the transaction for signing
            val messageBytes = transactionSigner.extractMessage(transaction).getOrElse {
                return Result.failure(it)
            }
            
            logger.debug("Signing transaction message (${messageBytes.size} bytes) with signMessage RPC")
            
            // Step 2: Sign the message using the signMessage RPC method
            val signResponse = authWebController.sendRpc(
                walletDetails,
                accountInfo.accessToken,
                messageBytes
            ).getOrElse {
                // The response's signature field is a base64 string decoded in the next step; an
                // invalid string throws and is caught below as an AuthException.
                return Result.failure(it)
            }
            
            // Step 3: Convert base64 signature to bytes
            val signatureBytes = Base64.decode(signResponse.signature)
            
            // Step 4: Extract the message again for building the signed transaction
            val originalMessage = transactionSigner.extractMessage(transaction).getOrElse {
                // The message is extracted again from the unchanged input and handed to the
                // builder together with the signature and the original transaction bytes.
                return Result.failure(it)
            }
            
            // Step 5: Build complete signed transaction
            val signedTransactionBytes = transactionSigner.buildSignedTransaction(
                signatureBytes,
                originalMessage,
                transaction
            ).getOrElse {
                return Result.failure(it)
            }
            
            // Step 6: Encode signed transaction to base64
            val signedTxBase64 = Base64.encode(signedTransactionBytes)
            
            logger.debug("Successfully built signed transaction (${signedTransactionBytes.size} bytes)")
            
            // The caller receives the complete signed transaction as base64, not the bare
            // signature.
            Result.success(
                SolanaSignTransactionResponse(
                    signedTxBase64
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being turned into a
            // failure by the generic catch below.
            throw e
        } catch (e: Exception) {
            logger.logError("Unexpected error in signTransaction: ${e.message}")
            // Any other exception, including base64 decode errors, becomes an AuthException that
            // carries the original exception's message.
            Result.failure(AuthException("Failed to process transaction: ${e.message}", false))
        }
    }
    
    override suspend fun handleRequest(
        accountInfo: RequestParams,
        walletDetails: EmbeddedWalletDetails,
        address: String
    ): Result<RpcResult> {
        // Ensure wallet is connected before RPC calls
        val connectedAccountInfo = webViewWalletConnector.connectEmbeddedWallet().getOrElse {
            return Result.failure(it)
        }
        
        // Each request gets a fresh random UUID in lowercase as its id.
        val id = UUID.randomUUID().toString().lowercase()
        val rpcRequest = RpcRequest(
            id,
            RpcMethod.Rpc,
            RpcRequestData(
                connectedAccountInfo.accessToken,
                walletDetails,
                WalletRpcParams(accountInfo.method, accountInfo.params)
            )
        )
        // Passed on as inWholeMilliseconds, which for 30 seconds is 30000.
        val timeout = 30.seconds

        // When offline, an Error result is produced without resolving the MFA manager or sending
        // anything.
        val responseResult = if (isOffline(authWebController.networkState.current())) {
            Error(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        } else {
            // The lazy manager is resolved only when online; a null holder or a null value yields
            // an error result instead of a request.
            val mfaManager = authWebController.mfaManagerLazy?.value
            if (mfaManager == null) {
                mfaError(
                    RpcMethod.Rpc,
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            } else {
                // The request, the 30000 ms timeout and the controller are wrapped in a
                // serializer, with the response handler and error mapper chosen for this call.
                mfaManager.execute(
                    ExecuteRequestWithListSerializer(rpcRequest, authWebController, timeout.inWholeMilliseconds),
                    ResponseHandler(authWebController, 6),
                    MfaErrorMapper.MAPPER_6
                )
            }
        }
        // A Success carries a WalletRpcResponse whose data.response holds an RpcResponse; its
        // method and result become the returned RpcResult.
        return when (responseResult) {
            is Success -> (responseResult.value as WalletRpcResponse<*>).let { rpcResponse ->
                logger.debug("Wallet RPC response: ${rpcResponse.data}")
                // The page answers with the method it ran and its result.
                val response = rpcResponse.data.response as RpcResponse
                Result.success<RpcResult>(
                    RpcResult(
                        response.method,
                        response.result
                    )
                )
            }
            is Error -> responseResult.message.let { errorMessage: String ->
                logger.logError("Error sending rpc request: $errorMessage")
                // Error results, such as the offline one above, are logged and returned as an
                // AuthException with their message.
                Result.failure(AuthException(errorMessage, false))
            }
        }
    }
}
