/*
 * Collects a shared float flow without end, handing each value to the scale's factor through
 * MainEventHandler mode 0.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class ViewEventCollectCoroutine(
    val flow: SharedFlow<Float>,
    val scale: MotionScale
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        flow.collect(MainEventHandler(0, scale))
    }
}
