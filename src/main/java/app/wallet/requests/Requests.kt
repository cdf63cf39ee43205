/*
 * Defines the wallet API's signing requests and answers as two sealed hierarchies that
 * kotlinx.serialization encodes polymorphically. Each subclass's SerialName is written into a
 * "method" field instead of the default type key. Each request class has a response class with the
 * same method name, so a request's method tells which response shape comes back. Signature-bearing
 * answers share SignatureData, while send and sign-transaction answers carry a hash or a signed
 * transaction.
 */
package app.wallet.requests

import app.wallet.models.CaipChainId
import app.wallet.models.Hash
import app.wallet.models.PersonalMessage
import app.wallet.models.SendTransactionPayload
import app.wallet.models.SignTransactionPayload
import app.wallet.models.SolanaTransactionPayload
import app.wallet.models.TypedDataPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** A signing request of the wallet API, told apart by its method. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("method")
sealed class WalletApiRpcRequest

/**
 * Only the send request names its chain, through caip2; its answer is a transaction hash, not a
 * signature.
 */
@Serializable
@SerialName("eth_sendTransaction")
class SendTransactionRequest(val params: SendTransactionPayload, val caip2: CaipChainId) : WalletApiRpcRequest()

@Serializable
@SerialName("secp256k1_sign")
class HashSignRequest(val params: HashParams) : WalletApiRpcRequest() {
    /**
     * Wraps a bare hash, so params encodes as an object with one hash field.
     */
    constructor(hash: Hash) : this(HashParams(hash))
}

@Serializable
class HashParams(val hash: Hash)

@Serializable
@SerialName("eth_signTransaction")
class SignTransactionRequest(val params: SignTransactionPayload) : WalletApiRpcRequest()

@Serializable
@SerialName("personal_sign")
class PersonalSignRequest(val params: PersonalMessage) : WalletApiRpcRequest()

@Serializable
@SerialName("eth_signTypedData_v4")
class TypedDataSignRequest(val params: TypedDataPayload) : WalletApiRpcRequest()

@Serializable
@SerialName("signTransaction")
class SolanaSignRequest(val params: SolanaTransactionPayload) : WalletApiRpcRequest()

/** The wallet API's answer to a signing request, told apart by its method. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("method")
sealed class WalletApiRpcResponse

/**
 * These payload classes sit outside the sealed hierarchy; they appear only under a response's data
 * field.
 */
@Serializable
class HashData(val hash: String)

@Serializable
class SignatureData(val signature: String)

/**
 * The wire key is signed_transaction, not the Kotlin property name.
 */
@Serializable
class SignedTransactionData(@SerialName("signed_transaction") val signedTransaction: String)

@Serializable
@SerialName("eth_sendTransaction")
class SendTransactionResponse(val data: HashData) : WalletApiRpcResponse()

@Serializable
@SerialName("secp256k1_sign")
class HashSignResponse(val data: SignatureData) : WalletApiRpcResponse()

@Serializable
@SerialName("eth_signTransaction")
class SignTransactionResponse(val data: SignedTransactionData) : WalletApiRpcResponse()

@Serializable
@SerialName("personal_sign")
class PersonalSignResponse(val data: SignatureData) : WalletApiRpcResponse()

@Serializable
@SerialName("eth_signTypedData_v4")
class TypedDataSignResponse(val data: SignatureData) : WalletApiRpcResponse()

@Serializable
@SerialName("signTransaction")
class SolanaSignResponse(val data: SignatureData) : WalletApiRpcResponse()
