// Stand-in for material3's navigation drawer under its shrunk name: f rememberDrawerState (closed),
// c ModalNavigationDrawer, b ModalDrawerSheet (its arguments reordered), d NavigationDrawerItem.
// These calls carry no default mask; the placeholders they pass mean the defaults.
package L;

import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;

public final class G0_2 {
    private G0_2() {
    }

    public static androidx.compose.material3.DrawerState f(Composer composer) {
        return NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 0, 2);
    }

    /**
     * Unlike the real drawer, gesturesEnabled and scrimColor are ignored: default bits 3 and 4
     * keep gestures enabled and give the scrim its default colour, and the caller's changed flags
     * are dropped for 0.
     */
    public static void c(Object drawerContent, Modifier modifier, Object drawerState, boolean gesturesEnabled,
            long scrimColor, Object content, Composer composer, int changed) {
        Real.call(NavigationDrawerKt.class, "ModalNavigationDrawer", drawerContent, modifier, drawerState, true, scrimColor,
                content, composer, 0, (modifier == null ? 1 << 1 : 0) | 1 << 3 | 1 << 4);
    }

    public static void b(float tonalElevation, int changed, long containerColor, long contentColor, Composer composer,
            Object content, Modifier modifier, Object shape, Object windowInsets) {
        Real.call(NavigationDrawerKt.class, "ModalDrawerSheet", modifier, shape, containerColor, contentColor,
                tonalElevation, windowInsets, content, composer, 0, 1 << 1 | 1 << 3 | 1 << 4 | 1 << 5);
    }

    public static void d(Object label, boolean selected, Object onClick, Modifier modifier, Object icon, Object badge,
            Object colors, Composer composer, int changed) {
        Real.call(NavigationDrawerKt.class, "NavigationDrawerItem", label, selected, onClick, modifier, icon, badge, null,
                colors, null, composer, 0, (modifier == null ? 1 << 3 : 0) | (badge == null ? 1 << 5 : 0) | 1 << 6
                        | (colors == null ? 1 << 7 : 0) | 1 << 8);
    }
}
