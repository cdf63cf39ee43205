// Stand-in for foundation's WindowInsetsHolder under a readable name: the window insets a screen's
// content stays clear of (the system bars), for the scaffold.
package layout

import androidx.compose.foundation.layout.WindowInsets
import java.util.WeakHashMap

class InsetsHolder(@JvmField val insets: WindowInsets) {
    @JvmField val contentInsets: WindowInsets = insets

    companion object {
        /** The holders of the views seen so far. */
        @JvmField val byView: WeakHashMap<Any, InsetsHolder> = WeakHashMap()
        @JvmField val viewMap: WeakHashMap<Any, InsetsHolder> = byView
    }
}
