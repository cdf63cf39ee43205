/*
 * Casts the tertiary store and its flow, then collects them into a StateCollector.
 */
package app.wallet3

import app.flow.StateCollector

internal suspend fun requestSignalCoroutine(owner: SignInClient) {
  val d = owner.sessionApi.tertiary as TerminalStore
  val r = StateCollector(4, owner)
  (d.flow as StoreFlow).collect(r)
}
