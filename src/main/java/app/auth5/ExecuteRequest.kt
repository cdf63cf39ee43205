/*
 * Sends one recover-wallet request to the iframe and returns its typed reply, as a suspend
 * function that takes a label. Control runs in order: await controller readiness, encode the
 * request, submit the MFA token, then run SendAndParseResponse under a timeout. Readiness,
 * encoding and timeout failures come back as error responses rather than exceptions.
 */
package app.auth5

import errors.requestError
import kotlinx.coroutines.withTimeout
import app.wallet4.Error
import wallet.IframeRequest
import app.wallet4.RecoverWalletResponse
import wallet.RequestType
import wallet.WalletApiResponse
import kotlinx.coroutines.TimeoutCancellationException

class ExecuteRequest(
    private val request: IframeRequest<RecoverWalletPayload>,
    private val controller: AuthWebController,
    private val timeoutMillis: Long
) : suspend (String) -> WalletApiResponse<RecoverWalletResponse> {

    override suspend fun invoke(label: String): WalletApiResponse<RecoverWalletResponse> {
        val type = request.type
        // Only the ready request itself skips waiting for the iframe to be ready.
        val error = when (type) {
            RequestType.Ready -> null
            else -> with(controller) { awaitReady() }.exceptionOrNull()
        }
        if (error == null) {
            // Any encoding exception becomes null, which the next check turns into
            // request_not_serializable instead of letting it propagate.
            val payload = try {
                controller.jsonHandler.encodeToString(
                    IframeRequest.serializer(RecoverWalletPayload.serializer()),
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
            // This runs outside withTimeout, so submitting the MFA token with label does not use
            // up timeoutMillis.
            with(controller) {
                if (
                    type != RequestType.SetMfaToken
                    && type != RequestType.ClearMfa
                    && type != RequestType.Ready
                ) {
                    submitMfaToken(label)
                }
            }
            return try {
                // Only the send and the wait for the reply are bounded. With timeoutMillis 5000
                // and no reply by then, the await is cancelled, SendAndParseResponse drops its
                // pending entry, and the catch returns request_timed_out.
                withTimeout(timeoutMillis) {
                    SendAndParseResponse(controller, request, payload)()
                }
            } catch (e: TimeoutCancellationException) {
                Error(
                    "request_timed_out",
                    "The privy IFrame request timed out."
                )
            }
        } else {
            // The exception from awaitReady is not inspected, so any readiness failure is reported
            // as ready_request_timed_out.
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
