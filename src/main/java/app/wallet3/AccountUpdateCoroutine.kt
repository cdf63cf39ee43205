package app.wallet3

suspend fun TerminalViewModel.runAccountUpdate(form: NativeForm) {
    // The message is set only if saving and refreshing both succeed.
    accountFormStore.save(form)
    refreshBalances()
    uiState.update { it.copy(message = "Account updated.", error = null) }
}
