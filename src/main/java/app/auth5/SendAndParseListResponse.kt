/*
 * Sends an encoded wallet RPC payload, waits for the matching reply, then decodes it into a
 * WalletMessage result. A CompletableDeferred is registered in controller.pendingRequests under
 * the request id and the send runs on the main dispatcher. The coroutine then suspends until that
 * deferred is completed with the raw reply string.
 */
package app.auth5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import app.wallet4.Error
import wallet.ErrorResponse
import wallet.IframeRequest
import wallet.RpcResponse
import app.wallet4.Success
import wallet.WalletApiResponse
import app.wallet4.WalletMessage
import app.wallet4.WalletRpcResponse

class SendAndParseListResponse(
    private val controller: AuthWebController,
    private val request: IframeRequest<WalletRpcResponseData>,
    private val payload: String
) {

    suspend operator fun invoke(): WalletApiResponse<WalletMessage> {
        val channel = CompletableDeferred<String>()
        val id = request.id
        val map = controller.pendingRequests
        // Registered before the send, so the entry exists by the time any reply for this id can
        // arrive.
        map.put(id, channel)
        val response = try {
            withContext(Dispatchers.Main) { SendListRequest(controller, payload)() }
            channel.await()
        } finally {
            map.remove(id)
        }
        return try {
            // A reply with an "error" field is decoded as an ErrorResponse. Otherwise it is
            // decoded as a WalletRpcResponse of RpcResponse, and any decode failure becomes
            // response_not_deserializable.
            if (controller.isErrorReply(response)) {
                val error = controller.jsonHandler.decodeFromString(ErrorResponse.serializer(), response)
                Error(error.error.code, error.error.message)
            } else {
                val data = controller.jsonHandler.decodeFromString(WalletRpcResponse.serializer(RpcResponse.serializer()), response)
                Success(data)
            }
        } catch (e: Exception) {
            Error(
                "response_not_deserializable",
                "The iFrame response couldn't be deserialized"
            )
        }
    }
}
