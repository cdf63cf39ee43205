/*
 * Runs one RequestPayload request against the web view and returns an IFrameResponse for each
 * outcome instead of throwing. The steps run in a fixed order. First it waits for readiness, then
 * serializes the request to JSON, then pushes the MFA token, and last it hands the JSON to
 * ResponseAwaiterOther inside withTimeout. A failure in the first two steps returns a plain Error
 * and stops the run before anything is sent. The mfaToken argument is used only for request types
 * outside the three excluded at the token step.
 */
package app.auth5

import app.wallet4.Error
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import app.wallet4.IFrameResponse
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException

internal class SendRequestWithTimeout(
    private val request: IFrameRequest<RequestPayload>,
    private val client: AuthWebController,
    private val timeout: Long,
) : suspend (String) -> IFrameResponse {
    override suspend fun invoke(mfaToken: String): IFrameResponse {

        // Block until ready() returns if haven't already
        val type = request.type
        val result = when {
            // awaitReady returns a Result, and any failure counts as not ready, whatever the
            // cause. A Ready request skips this wait.
            type != IFrameRequestType.Ready -> client.awaitReady().exceptionOrNull() != null
            else -> false
        }
        if (result) {
            return Error("ready_request_timed_out", "The privy ready request timed out.")
        }
        // Serialize the args

        val args = try {
            client.jsonHandler.encode(IFrameRequest.serializer(RequestPayload.serializer()), request)
        } catch (e: Exception) {
            // A serializer exception becomes null here, and the null check below turns it into
            // request_not_serializable.
            null
        }
        if (args == null) {
            return Error("request_not_serializable", "The privy IFrame request type is not serializable.")
        }
        // Set mfa token in the iFrame
        when (type) {
            // For example, a SetMfaToken request leaves the token alone, while any type not listed
            // calls submitMfaToken before the request is sent.
            IFrameRequestType.SetMfaToken, IFrameRequestType.ClearMfa, IFrameRequestType.Ready -> Unit
            else -> client.submitMfaToken(mfaToken)
        }
        // timeout is in milliseconds. A value of 0 or less makes withTimeout throw at once, which
        // gives request_timed_out without waiting.
        return try {
            // withTimeout throws a TimeoutCancellationException, which becomes request_timed_out;
            // any other cancellation goes on to the caller.
            withTimeout(timeout) { ResponseAwaiterOther(client, request, args)() }
        } catch (cancellation: TimeoutCancellationException) {
            // Timed out
            Error("request_timed_out", "The privy IFrame request timed out.")
        }
    }
}
