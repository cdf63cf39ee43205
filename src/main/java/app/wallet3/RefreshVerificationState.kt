/*
 * Clears the view model's last verification, asks its verifier to refresh the form, and publishes
 * the result into the UI state.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

class RefreshVerificationState(
    private val viewModel: TerminalViewModel,
    private val form: NativeForm
) {
    suspend operator fun invoke() {
        viewModel.lastVerification = null
        val verification = viewModel.verifier.refreshForm(form)
        viewModel.uiState.update { it.copy(verificationState = verification) }
    }
}
