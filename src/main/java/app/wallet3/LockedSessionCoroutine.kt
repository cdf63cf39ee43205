/*
 * Sends an email code under the client's mutex, throwing if the result failed.
 */
package app.wallet3

import kotlinx.coroutines.sync.withLock

suspend fun SignInClient.lockedSession(email: String) {
    mutex.withLock {
        sessionApi.quaternary.sendEmailCode(email).getOrThrow()
    }
}
