package app.auth5

import app.wallet4.AccountResponse
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IframeErrorResponse
import app.wallet4.IframeRequest
import app.wallet4.Success
import app.wallet4.WalletMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

/**
 * awaits for the request passed until the withTimeout context cancels the suspend if the await
 * goes over the timeout instance.
 * once a response is received, the response is mapped into WalletMessage and returned.
 */
class ResponseAwaiterAlt(
    private val bridge: AuthWebController,
    private val request: IframeRequest<*>,
    private val requestId: String
) {

    suspend operator fun invoke(): ConnectResult {

        // register a channel that receives the response for this request
        val channel = CompletableDeferred<String>()
        // Must happen before the send below. The channel is unbuffered, so the reply is handed
        // over only once receive is reached, and it goes to the entry keyed by request.id.
        bridge.pendingRequests[request.id] = channel

        // run the request on the main dispatcher
        val response = try {
            withContext(Dispatchers.Main) { AccountFormStore(bridge, requestId)() }
            // await response
            channel.await()
        } finally {
            bridge.pendingRequests.remove(request.id)
        }

        // check if the response is an error.
        val isError = try {
            // A response with an "error" field picks the error parser.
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
                // On this branch the body must decode as AccountResponse. A mismatch falls through
                // to response_not_deserializable.
                bridge.jsonHandler.a(response, AccountResponse.serializer())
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
