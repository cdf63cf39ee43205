package app.wallet.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** An Ethereum transaction as the app writes it (hex strings, type as a number). */
@Serializable
class TransactionJson(
    val from: String? = null,
    val to: String? = null,
    val value: String? = null,
    val data: String? = null,
    val chainId: String? = null,
    val nonce: String? = null,
    val gasLimit: String? = null,
    val gasPrice: String? = null,
    val type: Int? = null,
)

/** A hex or decimal chain id as a number, or null when it is neither. */
fun String.asInt(): Int? = if (startsWith("0x")) removePrefix("0x").toIntOrNull(16) else toIntOrNull()

/** An Ethereum transaction as the wallet API takes it. */
@Serializable
class Transaction(
    val from: String? = null,
    val to: String? = null,
    val value: String? = null,
    val data: String? = null,
    @SerialName("chain_id") val chainId: Int? = null,
    val nonce: String? = null,
    @SerialName("gas_limit") val gasLimit: String? = null,
    @SerialName("gas_price") val gasPrice: String? = null,
    val type: Int? = null,
)

object TransactionMapper {
    fun toTransaction(json: TransactionJson): Transaction = Transaction(
        json.from, json.to, json.value, json.data, json.chainId?.asInt(), json.nonce, json.gasLimit, json.gasPrice, json.type,
    )
}

/** A chain in CAIP-2 form, for example eip155:1. */
@Serializable
@JvmInline
value class CaipChainId(val value: String)

/** A 32-byte hash as 0x hex. */
@Serializable
@JvmInline
value class Hash(val value: String)

typealias MessageEncoding = ethereumrpc.EthereumMessageEncoding

@Serializable
class PersonalMessage(val message: String, val encoding: MessageEncoding)

/** EIP-712 typed data. */
@Serializable
class TypedData(
    val types: JsonElement,
    @SerialName("primaryType") val primaryType: String,
    val domain: JsonElement,
    val message: JsonElement,
)

@Serializable
class TypedDataPayload(@SerialName("typed_data") val typedData: TypedData)

@Serializable
class SendTransactionPayload(val transaction: Transaction)

@Serializable
class SignTransactionPayload(val transaction: Transaction)

/** A Solana transaction as base64. */
@Serializable
class SolanaTransactionPayload(val transaction: String)
