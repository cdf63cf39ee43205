package app.wallet3

internal class SubmitOrderTask(
    private val tradeController: TerminalViewModel,
    private val request: ToolKind
) {
    suspend fun run() {
        // Any exception from openTool goes to showError instead of propagating.
        try {
            tradeController.openTool(request)
        } catch (error: Exception) {
            tradeController.showError(error)
        }
    }
}
