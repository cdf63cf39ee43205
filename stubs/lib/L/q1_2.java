// Stand-in for material3's Surface under its shrunk name; the border (never passed) is defaulted.
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;

public final class q1_2 {
    private q1_2() {
    }

    public static void a(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int mask) {
        Real.call(androidx.compose.material3.SurfaceKt.class, "Surface", modifier, shape, color, contentColor,
                tonalElevation, shadowElevation, null, content, composer, changed, mask | 1 << 6);
    }
}
