/*
 * Runs a wallet action while holding the client's mutex. It captures the current generation,
 * requires a session and refreshes it, and throws if the refresh fails. It then passes the
 * identity check and the confirm step to sessionStore.runSerially, tagged with that generation.
 */
package app.wallet3

import app.auth.UserSession
import kotlinx.coroutines.sync.withLock

internal class WalletSignInTask(
  private val session: SignInClient,
  private val skipFinalRefresh: Boolean,
  private val confirm: suspend (UserSession, Long) -> Any?,
) {
  suspend fun run(): Any? {
    val label = "Sign in to use your wallet."
    return session.mutex.withLock {
      val nonce = session.requestCounter.get()
      val account = session.sessionApi.fetchSession() ?: throw WalletException(label)
      account.refresh().getOrThrow()
      val subject = account.accountId()
      session.sessionStore.runSerially(
        subject,
        nonce,
        skipFinalRefresh,
        { session.requireSameUser(account.accountId(), nonce) },
        { confirm(account, nonce) },
      )
    }
  }
}
