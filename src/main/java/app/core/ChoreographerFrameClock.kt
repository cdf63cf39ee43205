/*
 * Suspends a caller until the next frame and then runs onFrame, in one of two modes fixed by the
 * constructor used. Mode 0 posts to an Android Choreographer. It joins a UiDispatcher's shared
 * frame batch when that dispatcher drives the same choreographer, and posts directly otherwise.
 * Either way it registers a cancellation handler. Mode 1 waits on a latch held as owner, then
 * forwards the call to the wrapped clock.
 */
package app.core

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock private constructor(
    val governing: Int,
    val target: Any,
    val owner: Any?
) : O.V_2 {
    constructor(choreographer: Choreographer, owner: UiDispatcher?) : this(0, choreographer, owner)

    constructor(delegate: O.V_2) : this(1, delegate, O.Q_2(0))

    override suspend fun <R> s(onFrame: (Long) -> R): R {
        when (governing) {
            0 -> {
                // A dispatcher given at construction wins; otherwise the coroutine's own
                // interceptor is used, but only if it is a UiDispatcher.
                val dispatcher = owner as UiDispatcher?
                    ?: coroutineContext[ContinuationInterceptor] as? UiDispatcher
                return suspendCancellableCoroutine { continuation ->
                    val callback = FrameCallbackTask(continuation, this, onFrame)
                    if (dispatcher != null && dispatcher.choreographer == target as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            // Only the first callback in a batch posts dispatchFrame; later ones
                            // just join the list under the same lock.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchFrame)
                            }
                        }
                        continuation.invokeOnCancellation(A.U_2(6, dispatcher, callback))
                    } else {
                        (target as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation(A.U_2(7, this, callback))
                    }
                }
            }
            else -> {
                // Wait until the latch is open before handing the frame to the delegate clock.
                val latch = owner as O.Q_2
                val open = synchronized(latch.b) { latch.a }
                // When the latch is already open the call goes straight to the delegate without
                // suspending.
                if (!open) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.b) {
                            (latch.c as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(A.U_2(18, latch, continuation))
                    }
                }
                return (target as O.V_2).s(onFrame)
            }
        }
    }
}
