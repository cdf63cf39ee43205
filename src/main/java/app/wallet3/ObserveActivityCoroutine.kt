package app.wallet3

import app.flow.StateCollector
import kotlinx.coroutines.CoroutineScope
import xyz.sanvio.app.MainActivity

internal suspend fun observeActivityCoroutine(activity: MainActivity, input: CoroutineScope) {
  val value = activity.viewModel.value
  val r2 = StateCollector(input, activity)
  // Suspends while the view model asks for links; cancelling the caller ends the collection.
  value.externalLinks.collect(r2)
}
