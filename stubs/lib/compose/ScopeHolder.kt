// Helper of the Compose stand-ins: a coroutine scope kept in a composition slot, cancelled when
// the composition forgets it (what rememberCoroutineScope keeps).
package compose

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
