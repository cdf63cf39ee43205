// Stand-in for material3's buttons under a readable name: button with 11 arguments is an
// OutlinedButton and with 10 a TextButton (as L.a1_2.f and g), textButton a TextButton,
// iconButton an IconButton (as L.a1_2.e).
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Buttons {
    private Buttons() {
    }

    public static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            Object padding, Object content, Composer composer, int changed, int mask) {
        L.a1_2.f(onClick, modifier, enabled, shape, colors, border, padding, content, composer, changed, mask);
    }

    public static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding,
            Object content, Composer composer, int changed, int mask) {
        L.a1_2.g(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, mask);
    }

    public static void textButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding,
            Object content, Composer composer, int changed, int mask) {
        L.a1_2.g(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, mask);
    }

    public static void iconButton(Object onClick, Modifier modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int mask) {
        L.a1_2.e(onClick, modifier, enabled, colors, content, composer, changed, mask);
    }
}
