/*
 * Pings the iframe with Ready requests until it answers or the caller's scope ends, and records
 * readiness in controller.readyHolder. Each ping is a fresh request sent through the MFA manager's
 * execute, with pingInterval handed to TimedIframeRequestAlt2. A Success flips the shared ready
 * flag, so later calls return at the top check without pinging.
 */
package app.auth5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.client.ClientUtils.isOffline
import errors.requestError
import app.wallet4.Error
import wallet.IframeRequest
import wallet.RequestType
import app.wallet4.Success
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds

class ReadyPingLoop(private val controller: AuthWebController) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val pingInterval = 150.milliseconds
        // Sends ready requests until one succeeds or the scope is no longer active.
        while (true) {
            // If the ready flag is already set, the loop ends with a success, as does a
            // successful ping below.
            if (controller.readyHolder.flow.value) {
                return Result.success(Unit)
            }

            // A new lowercase UUID per ping gives each attempt its own request id.
            val requestId = UUID.randomUUID().toString().lowercase()
            val request = IframeRequest(requestId, RequestType.Ready, null)
            val result = when {
                // When the device is offline, no request is sent and the attempt counts as failed.
                isOffline(controller.networkState.current()) ->
                    Error("device_not_connected", "The device is not connected to the internet.")
                else -> controller.mfaManagerLazy?.value?.execute(
                    requestBuilder = TimedIframeRequestAlt2(request, controller, pingInterval),
                    responseHandler = ResponseHandler(controller, 7),
                    error = MfaErrorMapper.MAPPER_7
                ) ?: requestError(
                    request.type,
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            }

            when (result) {
                is Success -> {
                    with(controller.readyHolder) { this.flow.value = true }
                    return Result.success(Unit)
                }
                else -> Unit
            }

            // This is checked only after a failed attempt, so at least one ping is made unless the
            // ready flag is already set.
            if (!scope.isActive) {
                return Result.failure(Exception("Unexpected error while pinging ready."))
            }
        }
    }
}
