package app.wallet3

import kotlinx.coroutines.flow.update

internal class EmailCodeSubmitFlow(
  private val fields: LinkedHashMap<String, String>,
  private val session: SignInClient,
  private val viewModel: SignInViewModel,
  private val form: AuthForm,
) {
  /**
   * The first submission sends a code, and the next signs in with it. The google method skips the
   * code.
   */
  suspend operator fun invoke() {
    if (fields["method"] == "google") {
      // Bumping the counter makes requireSameUser reject any wallet action prepared before this
      // sign-in.
      val token = session.requestCounter.incrementAndGet()
      session.resetSession()
      session.runWithErrorMessage("Sign-in could not be completed. Try again.") {
        session.completeSignIn(token) { session.sessionApi.loginWithGoogle() }
      }
      // The form closes only after sign-in returns without throwing.
      clearFormState()
      return
    }

    if (!viewModel.emailCodeSent) {
      val email = normalizeEmail(fields["email"] ?: "")
      session.runWithErrorMessage("The sign-in code could not be sent. Try again.") {
        session.sessionApi.sendEmailCode(email)
      }
      // This is reached only if sending succeeded, because a failed send throws. A failed send
      // therefore leaves the flag unset, and the next submit sends again.
      viewModel.emailCodeSent = true
      // Lock the email field and ask for the code that was just sent.
      viewModel.state.update { oldState ->
        val updatedFields = form.fields.map { field ->
          if (field.key == "email") field.copy(readOnly = true) else field
        }
        oldState.copy(
          authForm = form.copy(
            fields = updatedFields + FormField("code", "Six-digit code", type = FieldType.Otp),
            loading = false,
            authMessage = "Check your email for a sign-in code.",
          ),
        )
      }
      return
    }

    val email = fields["email"] ?: ""
    val code = fields["code"] ?: ""
    val token = session.requestCounter.incrementAndGet()
    session.resetSession()
    session.runWithErrorMessage("Sign-in could not be completed. Try again.") {
      session.completeSignIn(token) { session.sessionApi.loginWithEmailCode(code, email) }
    }
    clearFormState()
  }

  private fun clearFormState() {
    viewModel.state.update { oldState -> oldState.copy(authForm = null) }
  }
}
