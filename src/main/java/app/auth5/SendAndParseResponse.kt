/*
 * Sends an encoded recover-wallet payload, waits for the reply matched by request id, and decodes
 * it into a RecoverWalletResponse or an Error. The CompletableDeferred stored in
 * controller.pendingRequests is the only link between this wait and whatever delivers the reply,
 * so it must be keyed by request.id.
 */
package app.auth5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import app.wallet4.Error
import wallet.ErrorResponse
import wallet.IframeRequest
import app.wallet4.RecoverWalletResponse
import app.wallet4.Success
import wallet.WalletApiResponse

class SendAndParseResponse(
    private val controller: AuthWebController,
    private val request: IframeRequest<RecoverWalletPayload>,
    private val payload: String
) {

    suspend operator fun invoke(): WalletApiResponse<RecoverWalletResponse> {
        val channel = CompletableDeferred<String>()
        val id = request.id
        val map = controller.pendingRequests
        map.put(id, channel)
        val response = try {
            withContext(Dispatchers.Main) { SendRequest(controller, payload)() }
            // There is no timeout here; the wait is bounded only by the caller, which in
            // ExecuteRequest is withTimeout.
            channel.await()
        } finally {
            map.remove(id)
        }
        return try {
            // A response with an "error" field is decoded as an ErrorResponse. A failed
            // decode on either branch becomes response_not_deserializable.
            if (controller.isErrorReply(response)) {
                val error = controller.jsonHandler.decodeFromString(ErrorResponse.serializer(), response)
                Error(error.error.code, error.error.message)
            } else {
                val data = controller.jsonHandler.decodeFromString(RecoverWalletResponse.serializer(), response)
                Success(data)
            }
        } catch (e: Exception) {
            // The underlying exception is dropped, so only a fixed code and message reach the
            // caller.
            Error(
                "response_not_deserializable",
                "The iFrame response couldn't be deserialized"
            )
        }
    }
}
