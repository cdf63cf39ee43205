// Stand-in for material3's TopAppBar under its shrunk name; the scroll behaviour is defaulted.
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;

public final class q_2 {
    private q_2() {
    }

    public static void b(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Composer composer, int changed, int mask) {
        Real.call(androidx.compose.material3.AppBarKt.class, "TopAppBar", title, modifier, navigationIcon, actions,
                expandedHeight, windowInsets, colors, null, composer, changed, mask | 1 << 7);
    }
}
