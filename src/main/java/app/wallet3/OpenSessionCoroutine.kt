/*
 * Moves the given controller to FlowState.Open through FlowController.moveTo.
 */
package app.wallet3

internal suspend fun openSessionCoroutine(store: FlowController) {
  FlowController.moveTo(store, FlowState.Open)
}
