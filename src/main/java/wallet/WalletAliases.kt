package wallet

import app.wallet4.ConnectResult
import app.wallet4.ConnectWalletResponse
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import app.wallet4.IframeErrorResponse

// The wallet page's envelope, events, results and connect messages under the names its senders give them.
typealias IframeRequest<T> = IFrameRequest<T>
typealias RequestType = IFrameRequestType
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias WalletApiResponse<T> = ConnectResult
typealias ErrorResponse = IframeErrorResponse
typealias QueryPayload = app.auth5.WalletConfigPayload
typealias QueryResponse = ConnectWalletResponse

/** An Ethereum RPC result the page returns: the method it answers and its result. */
@kotlinx.serialization.Serializable
class RpcResponse(val method: String, val result: String)
