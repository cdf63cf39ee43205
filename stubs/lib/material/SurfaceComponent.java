// Stand-in for material3's NavigationBar under a readable name. The call carries no mask; the
// placeholders it passes (no modifier, no content colour, no insets) mean the defaults.
package material;

public final class SurfaceComponent {
    private SurfaceComponent() {
    }

    public static void surface(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, int tonalElevation,
            Object windowInsets, Object content, androidx.compose.runtime.Composer composer, int changed) {
        compose.Real.call(androidx.compose.material3.NavigationBarKt.class, "NavigationBar", modifier, containerColor,
                contentColor, (float) tonalElevation, windowInsets, content, composer, 0,
                (modifier == null ? 1 : 0) | (contentColor == 0L ? 1 << 2 : 0) | 1 << 3 | (windowInsets == null ? 1 << 4 : 0));
    }
}
