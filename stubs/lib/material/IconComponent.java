// Stand-in for material3's Icon under another readable name: the same call as L.d0_2.b.
package material;

public final class IconComponent {
    private IconComponent() {
    }

    public static void icon(Object icon, String description, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        L.d0_2.b(icon, description, modifier, tint, composer, changed, mask);
    }
}
