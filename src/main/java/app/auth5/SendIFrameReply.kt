package app.auth5

import app.wallet4.Error
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import app.wallet4.IFrameResponse
import errors.requestError
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Sends the request to the web view.
 */
internal class SendIFrameReply(
    private val request: IFrameRequest<ListConverter>,
    private val client: AuthWebController,
    private val timeout: Long,
) : suspend (String) -> IFrameResponse {
    /**
     * Readiness failure, serialization failure and timeout all return an error response instead of
     * throwing. The first two go through requestError with the request type.
     */
    override suspend fun invoke(mfaToken: String): IFrameResponse {
        // Block until ready() returns if haven't already
        val type = request.type
        val result = when {
            // Every type except Ready waits for readiness first. A failed result is reported as
            // ready_request_timed_out.
            type != IFrameRequestType.Ready -> client.awaitReady().exceptionOrNull() != null
            else -> false
        }
        if (result) {
            // Timed out
            return requestError(type, "ready_request_timed_out", "The privy ready request timed out.")
        }
        // Serialize the args
        val args = try {
            client.jsonHandler.encode(IFrameRequest.serializer(ListConverter.serializer()), request)
        } catch (e: Exception) {
            null
        }

        if (args == null) {
            // Didn't serialize
            return requestError(type, "request_not_serializable",
                "The privy IFrame request type is not serializable.")
        }

        when (type) {
            // Set the MFA token for all other request types
            IFrameRequestType.SetMfaToken, IFrameRequestType.ClearMfa, IFrameRequestType.Ready -> Unit
            else -> client.submitMfaToken(mfaToken)
        }

        return try {
            // withTimeout throws a TimeoutCancellationException, which becomes request_timed_out;
            // any other cancellation goes on to the caller.
            withTimeout(timeout) { ParseIFrameReply(client, request, args)() }
        } catch (cancellation: TimeoutCancellationException) {
            // Timed out
            Error("request_timed_out", "The privy IFrame request timed out.")
        }
    }
}
