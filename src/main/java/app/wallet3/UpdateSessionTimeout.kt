/*
 * Invoking it runs the stored suspend block with the stored session and timeout and returns its
 * result.
 */
package app.wallet3

import app.auth.UserSession

class UpdateSessionTimeout(
    private val block: suspend (UserSession, Long) -> Any?,
    private val session: UserSession,
    private val timeoutMillis: Long
) {

    suspend operator fun invoke(): Any? {
        return block(session, timeoutMillis)
    }
}
