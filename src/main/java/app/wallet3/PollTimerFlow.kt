/*
 * Calls store.pending() every 10 ms while the credential store still holds the credential this
 * flow started with, and returns once the store is empty or holds a different id.
 */
package app.wallet3

import kotlinx.coroutines.delay

internal class PollTimerFlow(
  private val store: OAuthSessionStore,
  private val credential: OAuthCredentialReference,
) {
  suspend operator fun invoke() {
    val expected = credential.id
    // Keep polling while the same attempt is still pending.
    while (true) {
      val current = store.credentialStore.get()
      if (current == null || current.id != expected) return
      delay(10L)
      store.credentialStore.get()?.takeIf { it.id == expected }?.let { store.pending() }
    }
  }
}
