package app.wallet3

import app.auth.AuthResult
import app.auth.Lazy
import java.util.concurrent.CancellationException

internal suspend fun restoreSignInCoroutine(controller: SignInClient) {
  try {
    val result = (controller.sessionApi.secondary as Lazy).restore()
    controller.applyAuthResult(result as AuthResult)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    // Other restore or apply failures become a visible error state instead of propagating.
    val l = controller.stateFlow
    l.updateState(null,
      PrivyState(
        null,
        null,
        null,
        "Sign-in could not be restored. Try again.",
        30))
  }
}
