package app.wallet3

import app.flow.StateCollector
import kotlinx.coroutines.CoroutineScope
import xyz.sanvio.app.MainActivity

internal suspend fun observeActivityCoroutine(activity: MainActivity, input: CoroutineScope) {
  val value = activity.viewModel
  val r2 = StateCollector(input, activity)
  // Suspends while linkHistory emits; cancelling the caller ends the collection.
  value.linkHistory.flow.collect(r2)
}
