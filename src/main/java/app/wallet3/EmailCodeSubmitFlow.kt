/*
 * Handles a submitted email sign-in form in one of three ways. A "google" method runs the OAuth
 * login; otherwise the first submit sends a code and the next submit signs in with email and code.
 * viewModel.emailCodeSent decides between sending and verifying. Each sign-in path bumps the
 * client's requestCounter, resets the session, runs completeSignIn inside runWithErrorMessage and
 * then clears the auth form.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

internal class EmailCodeSubmitFlow(
  private val fields: LinkedHashMap<String, String>,
  private val session: SignInClient,
  private val viewModel: TerminalViewModel,
  private val form: NativeForm,
) {
  suspend operator fun invoke() {
    if (fields["method"] == "google") {
      // Incrementing the generation makes any action prepared under the old value fail
      // requireSameUser.
      val token = session.requestCounter.incrementAndGet()
      session.resetSession()
      session.runWithErrorMessage("Sign-in could not be completed. Try again.") {
        session.completeSignIn(token) { session.oauthLogin() }
      }
      clearFormState()
      return
    }

    if (!viewModel.emailCodeSent) {
      val email = normalizeEmail(fields["email"] ?: "")
      session.runWithErrorMessage("The sign-in code could not be sent. Try again.") {
        session.lockedSession(email)
      }
      // This is reached only after the send succeeds, because runWithErrorMessage throws on
      // failure and a failed send leaves the next submit on this branch.
      viewModel.emailCodeSent = true
      // Lock the email field and ask for the code that was just sent.
      viewModel.uiState.update { oldState ->
        val updatedFields = form.fields.filterIsInstance<NativeField>().map { field ->
          if (field.id == "email") NativeField.copy(field, null, 4) else field
        }
        oldState.copy(
          authForm = NativeForm.copy(
            form,
            ArrayList(updatedFields + NativeField("code", "Six-digit code", "", FieldType.Otp, emptyList<Any>(), null, null, true)),
            null, true,
            "Check your email for a sign-in code.", null, 48,
          ),
        )
      }
      return
    }

    val email = normalizeEmail(fields["email"] ?: "")
    // A missing code is sent as an empty string, just as a missing email is normalized from an
    // empty string.
    val code = fields["code"] ?: ""
    val token = session.requestCounter.incrementAndGet()
    session.resetSession()
    session.runWithErrorMessage("Sign-in could not be completed. Try again.") {
      session.completeSignIn(token) { session.sessionApi.loginWithEmailCode(code, email) }
    }
    clearFormState()
  }

  private fun clearFormState() {
    viewModel.uiState.update { oldState -> oldState.copy(authForm = null) }
  }
}
