/*
 * Suspend lambda that closes the given drawer when invoked, ignoring the scope it receives.
 */
package app.wallet3

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The drawer's close button: closes the drawer. */
internal class BuildRoute(private val drawer: DrawerState) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; only the drawer is kept.
     */
    constructor(drawer: DrawerState, completion: Continuation<*>?) : this(drawer)

    override suspend fun invoke(scope: CoroutineScope) = drawer.close()
}
