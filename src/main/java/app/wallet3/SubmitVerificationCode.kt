/*
 * Completes a pending multi-factor check by confirming the user, verifying the code with the
 * chosen enrolled method, clearing the pending state and resuming blocked actions.
 */
package app.wallet3

class SubmitVerificationCode(
    private val signInClient: SignInClient,
    private val method: String,
    private val code: String
) {
    suspend operator fun invoke() {
        val pending = signInClient.stateFlow.value.mfa
            ?: throw WalletException("There is no pending verification.")
        val nonce = signInClient.requestCounter.get()
        val identity = signInClient.requireSameUser(pending.subject, nonce)

        if (method !in pending.methods) {
            throw WalletException("Choose one of your enrolled verification methods.")
        }

        // Only totp and sms are verified here, and a failed Result is rethrown by getOrThrow.
        when (method) {
            "totp" -> identity.mfa.totp.verifier.verifyCode(code.normalizeCode()).getOrThrow()
            "sms" -> identity.mfa.sms.verifier.verifyCode(code.normalizeCode()).getOrThrow()
            else -> throw WalletException("Use your web account for this verification method.")
        }

        // Checked again after the suspending verify call, using the nonce read before
        // verification.
        signInClient.requireSameUser(pending.subject, nonce)
        signInClient.stateFlow.value = PrivyState.copyWithMfa(signInClient.stateFlow.value, null, 0x20)
        signInClient.sessionApi.senary.resumeBlockedActions(null)
    }
}
