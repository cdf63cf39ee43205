/*
 * Sends an encoded query payload and suspends until the reply string for its request id arrives,
 * then decodes it into a QueryResponse or an error. The pending entry lives in
 * controller.pendingRequests only between registration and the finally block.
 */
package app.auth5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import app.wallet4.Error
import wallet.ErrorResponse
import wallet.IframeRequest
import wallet.QueryPayload
import wallet.QueryResponse
import app.wallet4.Success
import wallet.WalletApiResponse

class SendAndParseQueryResponse(
    private val controller: AuthWebController,
    private val request: IframeRequest<QueryPayload>,
    private val payload: String
) {

    suspend operator fun invoke(): WalletApiResponse<QueryResponse> {
        val channel = CompletableDeferred<String>()
        val id = request.id
        val map = controller.pendingRequests
        map.put(id, channel)
        val response = try {
            // Only the send is switched to Dispatchers.Main; the await happens back on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) { SendQueryRequest(controller, payload)() }
            channel.await()
        } finally {
            map.remove(id)
        }
        // Only decoding is guarded here, so an exception from the send or the await propagates to
        // the caller.
        return try {
            // A reply with an "error" field goes to ErrorResponse decoding. A decode failure
            // on either path becomes response_not_deserializable.
            if (controller.isErrorReply(response)) {
                val error = controller.jsonHandler.decodeFromString(ErrorResponse.serializer(), response)
                Error(error.error.code, error.error.message)
            } else {
                val data = controller.jsonHandler.decodeFromString(QueryResponse.serializer(), response)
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
