package app.auth5

import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IframeRequest
import app.wallet4.IframeRequestType
import app.wallet4.WalletMessage
import app.wallet4.WalletRequestPayload
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class TimedRequestSender(
    private val request: IframeRequest<WalletRequestPayload>,
    private val bridge: AuthWebController,
    private val timeoutMillis: Long
) : suspend (String) -> ConnectResult {
    override suspend fun invoke(input: String): ConnectResult {
        val type = request.type

        // every request except the ready request waits for the iframe to be ready first
        if (type != IframeRequestType.Ready && bridge.awaitReady().exceptionOrNull() != null) {
            return Error(
                "ready_request_timed_out",
                "The privy ready request timed out."
            )
        }

        // encode the request object to json
        val requestData = try {
            // An encoding exception becomes null, and the elvis turns it into
            // request_not_serializable.
            bridge.jsonHandler.b(IframeRequest.serializer(WalletRequestPayload.serializer()), request)
        } catch (e: Exception) {
            null
        } ?: return Error(
            "request_not_serializable",
            "The privy IFrame request type is not serializable."
        )

        // submit the mfa token first, except for the mfa and ready requests
        if (type != IframeRequestType.SetMfaToken && type != IframeRequestType.ClearMfa && type != IframeRequestType.Ready) {
            bridge.submitMfaToken(input)
        }

        // await the request for timeoutMillis
        return try {
            // Only the send and the wait for the reply count toward timeoutMillis. withTimeout
            // throws TimeoutCancellationException, a CancellationException, which maps to
            // request_timed_out.
            withTimeout(timeoutMillis) {
                ResponseAwaiter(bridge, request, requestData)()
            }
        } catch (e: TimeoutCancellationException) {
            Error(
                "request_timed_out",
                "The privy IFrame request timed out."
            )
        }
    }
}
