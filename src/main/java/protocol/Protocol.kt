package protocol

import app.wallet4.ClearMfaRequestData
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import app.wallet4.Success
import app.wallet4.WalletRpcResponse
import kotlinx.serialization.Serializable

// The wallet page's envelope, events and results under the names the controller gives them.
typealias ProxyResult = ConnectResult
typealias ProxyFailure = Error
typealias ProxySuccess = Success
typealias ProxyRequest<T> = IFrameRequest<T>
typealias RequestType = IFrameRequestType
typealias ClearMfaParams = ClearMfaRequestData
typealias RpcResponse = WalletRpcResponse<*>

/** The MFA token the page sends with the user's later wallet requests. */
@Serializable
class SetMfaTokenParams(val accessToken: String, val mfaToken: String)

/** A signature the page returns for a signing request. */
@Serializable
class RpcData(val value: String)
