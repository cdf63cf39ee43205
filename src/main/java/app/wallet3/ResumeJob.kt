package app.wallet3

import androidx.compose.material3.DrawerState as FlowController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ResumeJob(private val flow: FlowController) : suspend (CoroutineScope) -> Unit {
    constructor(flow: FlowController, completion: Continuation<*>?) : this(flow)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Opens the drawer; exceptions propagate to whoever runs this job.
        flow.open()
    }
}
