// Stand-in for material3's buttons and divider under their shrunk name: b Button, f OutlinedButton,
// g TextButton, e IconButton, d HorizontalDivider. The masks are the real ones; the parameters the
// code never passes (the interaction source, and elevation or border where absent) are defaulted.
package L;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;
import compose.Wrapper;

public final class a1_2 {
    private a1_2() {
    }

    public static void b(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object content, Composer composer, int changed, int mask) {
        // Only colors and border are unwrapped; elevation, shape and padding reach the real Button
        // as given.
        Real.call(ButtonKt.class, "Button", onClick, modifier, enabled, shape, Wrapper.unwrap(colors), elevation,
                Wrapper.unwrap(border), padding, null, content, composer, changed, mask | 1 << 8);
    }

    public static void f(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            Object padding, Object content, Composer composer, int changed, int mask) {
        Real.call(ButtonKt.class, "OutlinedButton", onClick, modifier, enabled, shape, Wrapper.unwrap(colors), null,
                Wrapper.unwrap(border), padding, null, content, composer, changed, mask | 1 << 5 | 1 << 8);
    }

    public static void g(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding,
            Object content, Composer composer, int changed, int mask) {
        Real.call(ButtonKt.class, "TextButton", onClick, modifier, enabled, shape, Wrapper.unwrap(colors), null, null,
                padding, null, content, composer, changed, mask | 1 << 5 | 1 << 6 | 1 << 8);
    }

    /**
     * colors is passed on as given, without Wrapper.unwrap, unlike the other buttons in this
     * class.
     */
    public static void e(Object onClick, Modifier modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int mask) {
        Real.call(androidx.compose.material3.IconButtonKt.class, "IconButton", onClick, modifier, enabled, colors, null,
                content, composer, changed, mask | 1 << 4);
    }

    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        Real.call(androidx.compose.material3.DividerKt.class, "HorizontalDivider", modifier, thickness, color, composer,
                changed, mask);
    }
}
