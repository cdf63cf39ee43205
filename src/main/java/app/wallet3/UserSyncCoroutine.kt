package app.wallet3

/**
 * Loads a trade for the user and applies it to the screen input.
 */
suspend fun TerminalViewModel.userSync(user: String) {
    val result = accountRepository.loadTrade(user)
    applyTradeInput(result)
    // Checked after applyTradeInput, so history reloads only if uiState holds no review.
    if (uiState.value.review == null) loadTradeHistory()
}
