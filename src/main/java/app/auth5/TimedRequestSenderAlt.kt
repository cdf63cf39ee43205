package app.auth5

import errors.requestError
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IframeRequest
import app.wallet4.IframeRequestType
import app.wallet4.WalletMessage
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class TimedRequestSenderAlt(
    private val request: IframeRequest<AccountRequestPayload>,
    private val bridge: AuthWebController,
    private val timeoutMillis: Long
) : suspend (String) -> ConnectResult {
    override suspend fun invoke(input: String): ConnectResult {
        val type = request.type

        // every request except the ready request waits for the iframe to be ready first
        if (type != IframeRequestType.Ready && bridge.awaitReady().exceptionOrNull() != null) {
            // Ready and encoding failures go through requestError with the request type. The
            // timeout below builds a plain Error instead.
            return requestError(
                type,
                "ready_request_timed_out",
                "The privy ready request timed out."
            )
        }

        // encode the request object to json
        val requestData = try {
            bridge.jsonHandler.b(IframeRequest.serializer(AccountRequestPayload.serializer()), request)
        } catch (e: Exception) {
            null
        } ?: return requestError(
            type,
            "request_not_serializable",
            "The privy IFrame request type is not serializable."
        )

        // submit the mfa token first, except for the mfa and ready requests
        if (type != IframeRequestType.SetMfaToken && type != IframeRequestType.ClearMfa && type != IframeRequestType.Ready) {
            bridge.submitMfaToken(input)
        }

        // await the request for timeoutMillis
        return try {
            // The ready wait and encoding run outside this limit. Only the send and the wait for
            // the reply count toward timeoutMillis.
            withTimeout(timeoutMillis) {
                ResponseAwaiterAlt(bridge, request, requestData)()
            }
        } catch (e: TimeoutCancellationException) {
            Error(
                "request_timed_out",
                "The privy IFrame request timed out."
            )
        }
    }
}
