/*
 * Suspends until the terminal view model's load call returns.
 */
package app.wallet3

internal suspend fun preloadSessionCoroutine(viewModel: TerminalViewModel) {
  viewModel.load()
}
