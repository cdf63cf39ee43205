/*
 * Only calls the sign-in client's requireSameUser with the session's account id and the given
 * nonce.
 */
package app.wallet3

import app.auth.UserSession

class ResendVerificationCode(
    private val signInClient: SignInClient,
    private val session: UserSession,
    private val nonce: Long
) {
    suspend operator fun invoke() {
        signInClient.requireSameUser(session.accountId(), nonce)
    }
}
