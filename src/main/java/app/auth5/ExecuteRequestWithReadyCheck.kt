/*
 * Sends one query request to the iframe and returns a QueryResponse, packaged as a suspend
 * function of a label. Non-Ready requests first wait on the controller's awaitReady Result. The
 * request is then JSON-encoded, the MFA token is submitted where the type requires it, and
 * SendAndParseQueryResponse runs under withTimeout. Readiness, encoding and timeout failures are
 * returned as error responses with distinct codes.
 */
package app.auth5

import errors.requestError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.wallet4.Error
import wallet.IframeRequest
import wallet.QueryPayload
import wallet.QueryResponse
import wallet.RequestType
import wallet.WalletApiResponse
import java.util.concurrent.CancellationException

class ExecuteRequestWithReadyCheck(
    private val request: IframeRequest<QueryPayload>,
    private val controller: AuthWebController,
    private val timeoutMillis: Long
) : suspend (String) -> WalletApiResponse<QueryResponse> {

    override suspend fun invoke(label: String): WalletApiResponse<QueryResponse> {
        val type = request.type
        // Only the ready request itself skips waiting for the iframe to be ready.
        val error = when (type) {
            RequestType.Ready -> null
            else -> with(controller) { awaitReady() }.exceptionOrNull()
        }
        if (error == null) {
            // The payload string is built once here and passed unchanged to the send step.
            val payload = try {
                controller.jsonHandler.encodeToString(
                    IframeRequest.serializer(QueryPayload.serializer()),
                    request
                )
            } catch (e: Exception) {
                null
            }
            if (payload == null) {
                return with(controller) {
                    requestError(
                        type,
                        "request_not_serializable",
                        "The privy IFrame request type is not serializable."
                    )
                }
            }
            with(controller) {
                if (
                    type != RequestType.SetMfaToken
                    && type != RequestType.ClearMfa
                    && type != RequestType.Ready
                ) {
                    submitMfaToken(label)
                }
            }
            // Example: with timeoutMillis 3000 and a reply after 4000 ms, the wait is cancelled at
            // 3000 ms. The finally in SendAndParseQueryResponse removes the pending entry, and
            // request_timed_out is returned.
            return try {
                withTimeout(timeoutMillis) {
                    SendAndParseQueryResponse(controller, request, payload)()
                }
            } catch (e: TimeoutCancellationException) {
                Error(
                    "request_timed_out",
                    "The privy IFrame request timed out."
                )
            }
        } else {
            // Reported for a failed awaitReady regardless of the exception it carried.
            return with(controller) {
                requestError(
                    type,
                    "ready_request_timed_out",
                    "The privy ready request timed out."
                )
            }
        }
    }
}
