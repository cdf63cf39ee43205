// Stand-in for material3's Icon under a readable name: icon and vectorIcon as L.d0_2.b, painterIcon
// for a painter (its call carries no mask; the placeholders it passes mean the defaults).
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class IconViews {
    protected IconViews() {
    }

    public static void icon(Object icon, String description, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        L.d0_2.b(icon, description, modifier, tint, composer, changed, mask);
    }

    public static void vectorIcon(Object icon, String description, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        L.d0_2.b(icon, description, modifier, tint, composer, changed, mask);
    }

    public static void painterIcon(androidx.compose.ui.graphics.painter.Painter icon, String description, Modifier modifier, long tint,
            Composer composer, int changed) {
        L.d0_2.b(icon, description, modifier, tint, composer, 0, (modifier == null ? 1 << 2 : 0) | (tint == 0L ? 1 << 3 : 0));
    }
}
