package app.wallet3

import app.controls.FlowController

internal class ConnectionJob(private val flow: FlowController) {
    suspend fun run() {
        // Starts the flow controller; any exception from start reaches the caller.
        flow.start()
    }
}
