package app.wallet3

import app.controls.FlowController

internal class ResumeJob(private val flow: FlowController) {
    suspend fun run() {
        // Starts the flow; exceptions from start propagate to whoever runs this job.
        flow.start()
    }
}
