package app.wallet3

internal class SubmitOrderTask(
    private val tradeController: TerminalViewModel,
    private val request: ToolKind
) {
    suspend fun run() {
        // Any exception from loadTool goes to showError instead of propagating.
        try {
            tradeController.loadTool(request)
        } catch (error: Exception) {
            tradeController.showError(error)
        }
    }
}
