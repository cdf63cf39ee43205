// Stand-in for material3's Icon under its shrunk name: b is Icon(ImageVector, ...).
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;

public final class d0_2 {
    private d0_2() {
    }

    public static void b(Object icon, String description, Modifier modifier, long tint, Composer composer, int changed,
            int mask) {
        Real.call(androidx.compose.material3.IconKt.class, "Icon", icon, description, modifier, tint, composer, changed, mask);
    }
}
