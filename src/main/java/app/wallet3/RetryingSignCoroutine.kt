/*
 * Runs the action while holding the owner's mutex, so calls run one at a time. It then checks the
 * user, restores the session and reports it, and unlocks even on failure.
 */
package app.wallet3

import app.auth.UserSession

internal suspend fun retryingSignCoroutine(owner: SignInClient, action: suspend () -> Any?, retryDelay: Long) {
  val mutex = owner.mutex
  mutex.lock()
  try {
    val session = action.invoke() as UserSession
    owner.requireSameUser(session.accountId(), retryDelay)
    val authResult = owner.sessionApi.secondary.restore()
    owner.onAuthStateChanged(authResult)
  } finally {
    mutex.unlock(null)
  }
}
