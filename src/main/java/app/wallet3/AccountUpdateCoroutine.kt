/*
 * Saves the form settings, refreshes balances, then posts a success message and clears any error.
 */
package app.wallet3

import kotlinx.coroutines.flow.update

suspend fun TerminalViewModel.runAccountUpdate(form: NativeForm) {
    accountFormStore.saveSettings(form)
    refreshBalances()
    uiState.update { it.copy(message = "Account updated.", error = null) }
}
