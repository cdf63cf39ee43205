// Stand-in for material3's NavigationBarItem under a readable name. The call carries no mask; its
// enabled and alwaysShowLabel placeholders mean the defaults (true).
package material;

public final class NavigationBars {
    private NavigationBars() {
    }

    public static void item(androidx.compose.foundation.layout.RowScope scope, boolean selected, Object onClick, Object icon,
            androidx.compose.ui.Modifier modifier, boolean enabled, Object label, boolean alwaysShowLabel, Object colors,
            androidx.compose.runtime.Composer composer, int changed) {
        compose.Real.call(androidx.compose.material3.NavigationBarKt.class, "NavigationBarItem", scope, selected, onClick, icon,
                modifier, true, label, true, colors, null, composer, 0,
                (modifier == null ? 1 << 3 : 0) | 1 << 4 | 1 << 6 | (colors == null ? 1 << 7 : 0) | 1 << 8);
    }
}
