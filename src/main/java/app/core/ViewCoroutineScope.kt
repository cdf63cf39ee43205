package app.core

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewCoroutineScope(
    val view: View,
    val owner: P0.x_2,
    val scope: CoroutineScope
) : CoroutineScope {
    /**
     * Coroutines launched here share scope's context and job, so cancelling scope cancels them.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    val pending = AtomicReference<Any?>(null)

    // Runs a session that cancels any previous one; it only ends by cancellation.
    suspend fun runSuspending(block: G.x_2): Nothing =
        coroutineScope(a0.s_2(A.U_2(4, block, this), pending, SessionRunner(this, null), null))
}
