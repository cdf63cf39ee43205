// Stand-in for produceState's effect under a readable name: runs the producer with a
// ProduceStateScope writing into state (a suspend function of the coroutine scope, in the JVM
// shape the code calls: invoke(scope, continuation)).
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ProduceStateTask(
    private val producer: Any,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : functions.ComposableFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val context = (scope as CoroutineScope).coroutineContext
        val produceScope = object : ProduceStateScope<Any?>, MutableState<Any?> by state {
            override val coroutineContext: CoroutineContext = context

            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
        val block: suspend () -> Unit = { (producer as suspend (ProduceStateScope<Any?>) -> Unit)(produceScope) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
