/*
 * Runs the same request and reply cycle as ParseIFrameReply, but for an Ethereum request. The
 * serialized request goes out through PostEthereumRequest on Dispatchers.Main. The reply comes
 * back through the CompletableDeferred stored in client.pendingRequests under request.id. A reply
 * without an error is decoded as CreateEthereumWalletResponse.
 */
package app.auth5

import app.wallet4.CreateEthereumWalletResponse
import app.wallet4.Error
import app.wallet4.ErrorResponse
import app.wallet4.IFrameRequest
import app.wallet4.IFrameResponse
import app.wallet4.IFrameResponseData
import app.wallet4.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal class ParseIFrameResponse(
    private val client: AuthWebController,
    private val request: IFrameRequest<FieldKind>,
    private val sessionId: String,
) {
    suspend operator fun invoke(): IFrameResponse {
        // Register the reply channel under the request id, then post the request on the main thread
        val deferred = CompletableDeferred<String>()
        // The entry is stored before the post, so it already exists by the time any reply is
        // handled.
        client.pendingRequests[request.id] = deferred
        val response = try {
            withContext(Dispatchers.Main) { PostEthereumRequest(client, sessionId)() }
            // await has no limit of its own; when the caller's withTimeout fires, it throws here
            // and the finally block still runs.
            deferred.await()
        } finally {
            client.pendingRequests.remove(request.id)
        }
        return try {
            // A reply with an "error" field is decoded as ErrorResponse.
            if (client.isErrorReply(response)) {
                val exception = client.jsonHandler.decode(response, ErrorResponse.serializer())
                Error(exception.error.code, exception.error.message)
            } else {
                val responseSession: IFrameResponseData =
                    client.jsonHandler.decode(response, CreateEthereumWalletResponse.serializer())
                Success(responseSession)
            }
        } catch (e: Exception) {
            // Any decode exception becomes this Error, so a malformed reply does not throw.
            Error("response_not_deserializable", "The iFrame response couldn't be deserialized")
        }
    }
}
