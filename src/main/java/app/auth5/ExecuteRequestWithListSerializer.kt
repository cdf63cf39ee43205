/*
 * Sends one wallet RPC request to the iframe and returns the reply as a WalletMessage, as a
 * suspend function of a label. It follows the same steps as ExecuteRequest: wait for readiness
 * unless the request is Ready, encode with the WalletRpcResponseData serializer, submit the MFA
 * token, then send through SendAndParseListResponse within timeoutMillis.
 */
package app.auth5

import errors.requestError
import kotlinx.coroutines.withTimeout
import app.wallet4.Error
import wallet.IframeRequest
import wallet.RequestType
import wallet.WalletApiResponse
import app.wallet4.WalletMessage
import kotlinx.coroutines.TimeoutCancellationException

class ExecuteRequestWithListSerializer(
    private val request: IframeRequest<WalletRpcResponseData>,
    private val controller: AuthWebController,
    private val timeoutMillis: Long
) : suspend (String) -> WalletApiResponse<WalletMessage> {

    override suspend fun invoke(label: String): WalletApiResponse<WalletMessage> {
        val type = request.type
        // Only the ready request itself skips waiting for the iframe to be ready.
        val error = when (type) {
            RequestType.Ready -> null
            else -> with(controller) { awaitReady() }.exceptionOrNull()
        }
        if (error == null) {
            // Encoding failure of any kind is caught and mapped to null, which the next check
            // reports as request_not_serializable.
            val payload = try {
                controller.jsonHandler.encodeToString(
                    IframeRequest.serializer(WalletRpcResponseData.serializer()),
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
            // The token is not submitted for SetMfaToken, ClearMfa and Ready. This step happens
            // before withTimeout, so its duration is not charged to timeoutMillis.
            with(controller) {
                if (
                    type != RequestType.SetMfaToken
                    && type != RequestType.ClearMfa
                    && type != RequestType.Ready
                ) {
                    submitMfaToken(label)
                }
            }
            // Only TimeoutCancellationException is caught here, so other cancellations of the
            // calling coroutine still propagate. Exceptions thrown while sending are not caught
            // either.
            return try {
                withTimeout(timeoutMillis) {
                    SendAndParseListResponse(controller, request, payload)()
                }
            } catch (e: TimeoutCancellationException) {
                Error(
                    "request_timed_out",
                    "The privy IFrame request timed out."
                )
            }
        } else {
            // Reached whenever awaitReady yields a failed Result, whatever its cause.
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
