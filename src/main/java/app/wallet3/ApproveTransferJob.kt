/*
 * Verifies a NEAR transfer approval through the sign-in client and returns its JSON reply, wrapped
 * by runWithErrorMessage with a review prompt.
 */
package app.wallet3

import org.json.JSONObject

class ApproveTransferJob(private val host: TerminalViewModel) {
    suspend fun run(transfer: NativeNearApproval): JSONObject {
        // Without a sign-in client this fails at once with a user-facing message.
        val client = host.app.signInClient ?: throw PublicMessageException("Sign in to approve this action.")
        return client.runWithErrorMessage(
            label = "NEAR approval could not be verified. Review the transfer again.",
        ) { client.verifyNearAuth(transfer.transferId, transfer.providerId, transfer.address, transfer.reviewHash, transfer.payloadBase64) }
    }
}
