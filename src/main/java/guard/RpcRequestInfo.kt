package guard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/** The request inside a wallet-page RPC: an Ethereum JSON-RPC call, or a Solana message or transaction to sign. */
@Serializable
sealed class RpcRequestInfo

/** An Ethereum JSON-RPC call: the method and its parameters. */
@Serializable
@SerialName("ethereum_rpc")
class RpcRequestInfoA(val method: String, val params: JsonArray) : RpcRequestInfo() {
    constructor(method: String, params: List<Any?>) : this(method, JsonArray(params.map { JsonPrimitive(it?.toString()) }))
}

/** A Solana message to sign, as base64. */
@Serializable
@SerialName("solana_sign_message")
class RpcRequestInfoB(val message: String) : RpcRequestInfo()

/** A Solana transaction to sign, as base64. */
@Serializable
@SerialName("solana_sign_transaction")
class RpcRequestInfoC(val transaction: String) : RpcRequestInfo()

object RpcRequestInfoASerializer : KSerializer<RpcRequestInfoA> by RpcRequestInfoA.serializer()

object RpcRequestInfoBSerializer : KSerializer<RpcRequestInfoB> by RpcRequestInfoB.serializer()

object RpcRequestInfoCSerializer : KSerializer<RpcRequestInfoC> by RpcRequestInfoC.serializer()

typealias WalletRpcParams = RpcRequestInfoA
