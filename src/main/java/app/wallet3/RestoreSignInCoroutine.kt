/*
 * Restores the session and reports it to the controller. Cancellation is rethrown so the calling
 * scope can stop; any other failure publishes an error state instead of throwing.
 */
package app.wallet3

import java.util.concurrent.CancellationException

internal suspend fun restoreSignInCoroutine(controller: SignInClient) {
  try {
    val result = controller.sessionApi.secondary.restore()
    controller.onAuthStateChanged(result)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    val l = controller.stateFlow
    l.value = (
      PrivyState(
        null,
        null,
        null,
        "Sign-in could not be restored. Try again.",
        30))
  }
}
