/*
 * When the method is sms and no code has been entered, this sends a verification code and turns
 * the current auth form into a code prompt. Otherwise it submits the method and code through
 * SubmitVerificationCode and clears the form. If the app has no signInClient, both paths skip the
 * call but still update the form.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

internal class SmsCodeVerifyFlow(
  private val fields: LinkedHashMap<String, String>,
  private val viewModel: TerminalViewModel,
) {
  suspend operator fun invoke() {
    val app = viewModel.app
    if (fields["method"] == "sms" && fields["code"].isNullOrBlank()) {
      app.signInClient?.let {
        it.runWithErrorMessage("The verification code could not be sent. Try again.") {
          it.runSmsVerification()
        }
      }
      updateOtpState()
      return
    }

    app.signInClient?.let {
      it.runWithErrorMessage("Verification failed. Check the code and try again.") {
        SubmitVerificationCode(it, fields["method"].orEmpty(), fields["code"].orEmpty())()
      }
    }
    clearFormState()
  }

  private fun updateOtpState() {
    viewModel.uiState.update { oldState ->
      oldState.copy(
        authForm = oldState.authForm?.let { NativeForm.copy(it, null, null, false, "Check your phone and enter the six-digit code.", null, 376) },
      )
    }
  }

  private fun clearFormState() {
    viewModel.uiState.update { oldState -> oldState.copy(authForm = null) }
  }
}
