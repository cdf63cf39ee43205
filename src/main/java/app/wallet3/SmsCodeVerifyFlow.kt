package app.wallet3

import kotlinx.coroutines.flow.update

internal class SmsCodeVerifyFlow(
  private val fields: LinkedHashMap<String, String>,
  private val viewModel: SignInViewModel,
) {
  suspend operator fun invoke() {
    val app = viewModel.app
    // An sms method with a blank code sends a code and keeps the form open. Anything else submits
    // the code.
    if (fields["method"] == "sms" && fields["code"].isNullOrBlank()) {
      // Without a session nothing is sent, but the prompt still changes.
      app.session?.let {
        it.runWithErrorMessage("The verification code could not be sent. Try again.") {
          it.sessionApi.sendSmsCode()
        }
      }
      updateOtpState()
      return
    }

    app.session?.let {
      it.runWithErrorMessage("Verification failed. Check the code and try again.") {
        it.sessionApi.submitVerificationCode(
          fields["method"].orEmpty(),
          fields["code"].orEmpty(),
        )
      }
    }
    clearFormState()
  }

  private fun updateOtpState() {
    viewModel.state.update { oldState ->
      oldState.copy(
        authForm = oldState.authForm?.copy(authMessage = "Check your phone and enter the six-digit code."),
      )
    }
  }

  private fun clearFormState() {
    viewModel.state.update { oldState -> oldState.copy(authForm = null) }
  }
}
