package app.wallet3

import app.controls.FlowController

internal class CancelJob(private val flow: FlowController) {
    suspend fun run() {
        // Only calls flow.start(); any exception reaches the caller of run.
        flow.start()
    }
}
