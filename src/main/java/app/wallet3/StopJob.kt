package app.wallet3

import app.controls.FlowController

internal class StopJob(private val flow: FlowController) {
    suspend fun run() {
        // Calls flow.start(); errors from it reach the caller uncaught.
        flow.start()
    }
}
