package app.wallet4

import app.auth.ProviderSwitch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wallet page's events, in the order of their wire names (the event type serializer that
 * ProviderSwitch builds). A reply carries the event of its request.
 */
@Serializable(with = IFrameRequestTypeSerializer::class)
enum class IFrameRequestType {
    Ready, CreateEthereumWallet, CreateSolanaWallet, CreateAdditional, Connect, Recover, Rpc, UserSignerSign,
    SetMfaToken, ClearMfa, DelegateWallets,
}

@Suppress("UNCHECKED_CAST")
object IFrameRequestTypeSerializer :
    KSerializer<IFrameRequestType> by (ProviderSwitch(-1).b() as KSerializer<IFrameRequestType>)

/** One request to the wallet page: `{"id", "event", "data"}`; its reply comes back under the same id. */
@Serializable
class IFrameRequest<T>(
    val id: String,
    @SerialName("event") val type: IFrameRequestType,
    val data: T?,
)

typealias IframeRequest<T> = IFrameRequest<T>
typealias IframeRequestType = IFrameRequestType
typealias RpcMethod = IFrameRequestType
typealias RpcRequest<T> = IFrameRequest<T>
typealias IFrameResponse = ConnectResult
