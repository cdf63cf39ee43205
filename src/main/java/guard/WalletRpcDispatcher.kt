/*
 * Turns Ethereum JSON-RPC style requests and raw Solana transactions into typed wallet requests
 * and sends them through walletClient.sendRequest. handleRequest picks a branch by method name and
 * checks and parses the positional params. It then builds a request object, sends it with the
 * wallet ID as target plus the auth token, and checks that the response is the expected subtype
 * before wrapping its hash or signature in an RpcResult. Validation problems come back as failed
 * Results from JsonBuilder.failure or AuthException code 4, and transport failures pass through
 * unchanged.
 */
package guard

import app.auth.AuthException
import app.chain.RequestParams
import app.chain.RpcResult
import app.rpc.EmbeddedWalletDetails
import app.wallet.models.*
import app.wallet.requests.*
import app.wallet.sign.SolanaSignTransactionResponse
import auth.JsonBuilder
import kotlinx.serialization.json.Json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class WalletRpcDispatcher(private val walletClient: WalletApi) : WalletRpc {

    /**
     * Fields in transaction or typed-data JSON that TransactionJson or TypedData do not declare
     * are dropped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * with(json) makes the Json instance the receiver, so decodeFromString uses the settings
     * above; each return@with leaves the whole expression body and so returns early from
     * handleRequest.
     */
    override suspend fun handleRequest(params: RequestParams, walletDetails: EmbeddedWalletDetails, authToken: String): Result<RpcResult> = with(json) {
        val method = params.method
        val args = params.params

        when (method) {
            "eth_sendTransaction" -> {
                // The first parameter is the transaction as a JSON string
                val transactionString = args.firstOrNull() as String?
                if (transactionString == null) {
                    return@with JsonBuilder.failure("eth_sendTransaction requires the transaction JSON string as its first parameter")
                }
                
                // Parse transaction JSON string to TransactionJson and convert to Transaction
                val txJson = this.decodeFromString(TransactionJson.serializer(), transactionString)
                val transaction = TransactionMapper.toTransaction(txJson)
                
                // The transaction's own chain ID wins; otherwise walletDetails.chainId is parsed.
                // For example, with no chainId in the JSON, "137" gives 137, while "0x89" fails
                // toIntOrNull and leads to the failure below.
                val chainId = txJson.chainId?.asInt()
                    ?: walletDetails.chainId?.toIntOrNull()
                if (chainId == null) {
                    return@with (JsonBuilder.failure("Chain ID is required for eth_sendTransaction"))
                }

                // Chain 137 becomes "eip155:137"; this identifier travels inside the request, not
                // as the sendRequest target.
                val caip2 = CaipChainId("eip155:$chainId")
                val payload = SendTransactionPayload(transaction)
                val request = SendTransactionRequest(payload, caip2)
                // chainCaip2 holds the wallet ID, which is sendRequest's second argument here as
                // in every other branch.
                val chainCaip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required for eth_sendTransaction"))

                // The getOrElse lambda returns from the with block, so a transport failure is
                // returned as is and skips the type check below.
                val response = walletClient.sendRequest(request, chainCaip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                // Any other response subtype counts as a failure even though the call itself
                // succeeded.
                if (response is SendTransactionResponse) {
                    Result.success(RpcResult(method, response.data.hash))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for eth_sendTransaction"))
                }
            }

            "eth_sign" -> {
                // Exactly two params are required; an extra third param is rejected rather than
                // ignored.
                if (args.size != 2) {
                    return@with (JsonBuilder.failure("eth_sign requires 2 parameters: [address, message]"))
                }

                // Params: [0] = address, [1] = raw 32 byte hash
                val hex = args[1] as String

                // args[1] must be a String or the cast above throws out of handleRequest; a
                // plain-text message fails here with AuthException code 4, echoing the value.
                if(!isHexString(hex)) {
                    return@with (Result.failure(AuthException("eth_sign requires a hex-encoded message parameter, got: $hex", 4)))
                }

                // 66 characters is "0x" plus 64 hex digits, i.e. 32 bytes: "0x" followed by 64
                // 'a's passes, while a 42-character address fails.
                if(hex.length != 66) {
                    return@with (Result.failure(AuthException("eth_sign message parameter must be a 32-byte hex string (66 chars with 0x prefix), got length ${hex.length}", 4)))
                }
                
                val hash = Hash(hex)
                
                val caip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required for eth_sign"))
                // eth_sign and secp256k1_sign both send a HashSignRequest, and no message prefix
                // is added to the hash here.
                val request = HashSignRequest(hash)
                val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                if (response is HashSignResponse) {
                    Result.success(RpcResult(method, response.data.signature))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for eth_sign"))
                }
            }

            "eth_signTransaction" -> {
                // The first parameter is the transaction as a JSON string
                val transactionString = args.firstOrNull() as String?
                if (transactionString == null) {
                    return@with (JsonBuilder.failure("eth_signTransaction requires the transaction JSON string as its first parameter"))
                }

                // This is the same parse as in eth_sendTransaction, but no chain ID is resolved or
                // sent, and decode errors likewise propagate.
                val transaction = TransactionMapper.toTransaction(
                    this.decodeFromString(TransactionJson.serializer(), transactionString)
                )
                val request = SignTransactionRequest(SignTransactionPayload(transaction))
                val caip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required for eth_signTransaction"))

                val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                if (response is SignTransactionResponse) {
                    Result.success(RpcResult(method, response.data.signedTransaction))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for eth_signTransaction"))
                }
            }

            "personal_sign" -> {
                // The first parameter is the message
                val messageParam = args.firstOrNull() as String?
                if (messageParam == null) {
                    return@with (JsonBuilder.failure("personal_sign requires a message parameter"))
                }

                // Hex messages are sent without their 0x prefix
                val messageString = if (isHexString(messageParam)) messageParam.removePrefix("0x") else messageParam

                // Encoding follows the same hex test as the prefix removal. "0x48656c6c6f" becomes
                // "48656c6c6f" with HEX, "hello" stays UTF8, and "0xzz" fails the test, so it is
                // sent whole as UTF8. A bare "0x" counts as hex and yields an empty HEX message.
                val personalMessage = PersonalMessage(
                    message = messageString,
                    encoding = if (isHexString(messageParam)) MessageEncoding.HEX else MessageEncoding.UTF8
                )

                val caip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required"))

                val request = PersonalSignRequest(personalMessage)
                val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                if (response is PersonalSignResponse) {
                    Result.success(RpcResult(method, response.data.signature))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for personal_sign"))
                }
            }

            "secp256k1_sign" -> {
                // The first parameter is the hash as a hex string
                val hashParam = args.firstOrNull() as String?
                if (hashParam == null) {
                    return@with (JsonBuilder.failure("secp256k1_sign requires a hash parameter"))
                }

                // Only the prefix and digits are checked; unlike eth_sign there is no length test,
                // so any number of hex digits reaches Hash.
                if(!isHexString(hashParam)) {
                    return@with (Result.failure(AuthException("secp256k1_sign requires a hex-encoded hash parameter, got: $hashParam", 4)))
                }
                
                val hash = Hash(hashParam)
                val caip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required"))

                val request = HashSignRequest(hash)
                val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                if (response is HashSignResponse) {
                    Result.success(RpcResult(method, response.data.signature))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for secp256k1_sign"))
                }
            }

            "eth_signTypedData_v4" -> {
                // The address in args[0] is required for the count but is never read or compared
                // with the wallet.
                if (args.size != 2) {
                    return@with (JsonBuilder.failure("eth_signTypedData_v4 requires only address and typedData JSON string parameters"))
                }
                
                // Params: [0] = address, [1] = typedData JSON string
                val typedDataJson = args[1] as String
                
                // Unlike the transaction branches, a parse error here is caught and returned as
                // AuthException code 4 carrying the parser's message.
                val typedData = try {
                    this.decodeFromString(TypedData.serializer(), typedDataJson)
                } catch (e: Exception) {
                    return@with (Result.failure(AuthException("Failed to parse typedData JSON for eth_signTypedData_v4: ${e.message}", 4)))
                }
                val dataPayload = TypedDataPayload(typedData)
                
                val caip2 = walletDetails.walletId
                    ?: return@with (JsonBuilder.failure("Wallet ID is required for eth_signTypedData_v4"))

                val request = TypedDataSignRequest(dataPayload)
                val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
                    return@with (Result.failure(it))
                }

                if (response is TypedDataSignResponse) {
                    Result.success(RpcResult(method, response.data.signature))
                } else {
                    return@with (JsonBuilder.failure("Unexpected response type for eth_signTypedData_v4"))
                }
            }

            else -> {
                // Every method without a branch, e.g. eth_populateTransactionRequest, ends here.
                return@with (Result.failure(AuthException("Unsupported Ethereum RPC method: $method", 4)))
            }
        }
    }

    /**
     * Base64-encodes the raw transaction bytes and sends them as a SolanaSignRequest to the wallet
     * ID; only a SolanaSignResponse counts as success, and its signature goes into the returned
     * response.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun signSolanaTransaction(walletDetails: EmbeddedWalletDetails, authToken: String, transaction: ByteArray): Result<SolanaSignTransactionResponse> {
        // Empty input is rejected before any request is made.
        if (transaction.isEmpty()) {
            return (JsonBuilder.failure("Solana signTransaction requires a non-empty transaction"))
        }

        val transactionBase64 = Base64.encode(transaction)
        val payload = SolanaTransactionPayload(transactionBase64)
        val caip2 = walletDetails.walletId
                ?: return (JsonBuilder.failure("Wallet ID is required"))

        val request = SolanaSignRequest(payload)
        val response = walletClient.sendRequest(request, caip2, authToken).getOrElse {
            // The transport failure is returned as is, skipping the type check.
            return@signSolanaTransaction (Result.failure(it))
        }

        return if (response is SolanaSignResponse) {
            Result.success(SolanaSignTransactionResponse(response.data.signature))
        } else {
            JsonBuilder.failure("Unexpected response type for signTransaction")
        }
    }

    companion object {
        /**
         * True only for a lowercase "0x" prefix followed by hex digits of either case: "0xAbC1" is
         * true, while "0XAB" and "abc" are false. "0x" alone is true because all over an empty
         * sequence is true, and isDigit also accepts non-ASCII digits.
         */
        private fun isHexString(s: String): Boolean {
            return s.startsWith("0x") && s.drop(2).all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }
        }
    }
}
