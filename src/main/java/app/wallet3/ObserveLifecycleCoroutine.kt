/*
 * Each time the lifecycle reaches STARTED, it runs the link collection and cancels it when the
 * lifecycle drops below.
 */
package app.wallet3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import xyz.sanvio.app.MainActivity

internal suspend fun observeLifecycleCoroutine(activity: MainActivity) {
  activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    observeActivityCoroutine(activity, this)
  }
}
