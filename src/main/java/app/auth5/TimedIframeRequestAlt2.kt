/*
 * Runs one wallet-page request as a suspend function of the MFA token and turns each outcome into
 * a ConnectResult. It waits for the page to be ready, then serializes the request with a
 * serializer chosen from its data's runtime class. It then parks a CompletableDeferred under the
 * request id in the controller's shared pendingRequests map, sends the payload on the main thread
 * and awaits that entry's completion.
 */
package app.auth5

import app.client.ClientUtils.isOffline
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import errors.requestError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import kotlin.time.Duration

/**
 * Sends one request to the wallet page and waits [timeout] for its reply: the ready ping and the
 * requests whose data type is only known at run time. Every request but Ready waits for the page
 * to be ready and sends the MFA token first.
 */
class TimedIframeRequestAlt2(
    private val request: IFrameRequest<*>,
    private val controller: AuthWebController,
    private val timeout: Duration,
) : suspend (String) -> ConnectResult {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(mfaToken: String): ConnectResult {
        val type = request.type
        if (type != IFrameRequestType.Ready && controller.awaitReady().isFailure) {
            return requestError(type, "ready_request_timed_out", "The privy ready request timed out.")
        }
        val payload = try {
            // Null data falls back to a nullable String serializer, so a request without data
            // still encodes.
            val dataSerializer = request.data?.let { serializer(it.javaClass) } ?: String.serializer().nullable
            controller.jsonHandler.b(IFrameRequest.serializer(dataSerializer), request)
        } catch (e: Exception) {
            return requestError(type, "request_not_serializable", "The privy IFrame request type is not serializable.")
        }
        if (type != IFrameRequestType.SetMfaToken && type != IFrameRequestType.ClearMfa && type != IFrameRequestType.Ready) {
            controller.submitMfaToken(mfaToken)
        }
        return try {
            // The timeout covers only registering, sending and awaiting the reply; the ready wait
            // and serialization above run outside it.
            withTimeout(timeout) {
                val reply = CompletableDeferred<String>()
                // The deferred is registered before the send, so a reply that arrives at once
                // still finds it.
                controller.pendingRequests[request.id] = reply
                try {
                    withContext(Dispatchers.Main) { SendRequest(controller, payload)() }
                    controller.replyOf(reply.await())
                } finally {
                    // This runs on reply, failure and timeout alike, so a reply that arrives after
                    // removal finds no entry.
                    controller.pendingRequests.remove(request.id)
                }
            }
        } catch (e: TimeoutCancellationException) {
            Error("request_timed_out", "The privy IFrame request timed out.")
        }
    }
}

typealias K_2 = TimedIframeRequestAlt2
