// Stand-in for material3's CircularProgressIndicator under its shrunk name.
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;

public final class Y0_2 {
    private Y0_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int mask) {
        Real.call(androidx.compose.material3.ProgressIndicatorKt.class, "CircularProgressIndicator", modifier, color,
                strokeWidth, trackColor, strokeCap, composer, changed, mask);
    }
}
