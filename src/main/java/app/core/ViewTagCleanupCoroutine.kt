package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ViewTagCleanupCoroutine(
    val recomposer: O.x0_2,
    val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Because cleanup sits in finally, it runs both after this wait and on cancellation.
            recomposer.t.first(O.s0_2(2, null))
        } finally {
            // Drop the tag only if it still points at this recomposer.
            if (compositionContextOf(view) === recomposer) {
                view.setTag(2131361855, null)
            }
        }
    }
}
