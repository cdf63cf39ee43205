/*
 * Signs out and resets the published state while holding the client's mutex.
 */
package app.wallet3

import kotlinx.coroutines.sync.withLock

suspend fun SignInClient.lockedCleanup() = mutex.withLock {
    sessionApi.secondary.signOut()
    stateFlow.value = PrivyState(null, null, null, null, 62)
}
