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
        // A bare color where the colors belong (the sign-in sheet's top bar passes its content color)
        // takes the default colors.
        if (!(colors instanceof androidx.compose.material3.TopAppBarColors)) {
            colors = null;
            mask |= 1 << 6;
        }
        Real.call(androidx.compose.material3.AppBarKt.class, "TopAppBar", title, modifier, navigationIcon, actions,
                expandedHeight, windowInsets, colors, null, composer, changed, mask | 1 << 7);
    }
}
