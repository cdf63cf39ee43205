package app.auth5

import app.wallet4.CustomResponse
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IframeErrorResponse
import app.wallet4.IframeRequest
import app.wallet4.Success
import app.wallet4.WalletMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

class ResponseAwaiterOther(
    private val bridge: AuthWebController,
    private val request: IframeRequest<*>,
    private val requestId: String
) {

    suspend operator fun invoke(): ConnectResult {

        // register a channel that receives the response for this request
        val channel = CompletableDeferred<String>()
        // Registered before sending, so the reply for request.id finds its channel even if it
        // comes back immediately.
        bridge.pendingRequests[request.id] = channel

        // run the request on the main dispatcher
        val response = try {
            withContext(Dispatchers.Main) { ConnectResult(bridge, requestId)() }
            // await response
            channel.await()
        } finally {
            bridge.pendingRequests.remove(request.id)
        }

        // check if the response is an error.
        val isError = try {
            // A response with an "error" field takes the IframeErrorResponse path.
            bridge.isErrorReply(response)
        } catch (e: Exception) {
            return Error(
                "response_not_deserializable",
                "The iFrame response couldn't be deserialized"
            )
        }

        // parse the response.
        try {
            return if (isError) {
                bridge.jsonHandler.a(response, IframeErrorResponse.serializer())
                    .error
                    .let { Error(it.code, it.message) }
            } else {
                // A body that does not decode as CustomResponse falls through to
                // response_not_deserializable.
                bridge.jsonHandler.a(response, CustomResponse.serializer())
                    .let { Success(it) }
            }
        } catch (e: Exception) {
            // falls through to the deserialization error below
        }

        // deserialization failed case.
        return Error(
            "response_not_deserializable",
            "The iFrame response couldn't be deserialized"
        )
    }
}
