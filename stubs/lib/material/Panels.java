// Stand-in for material3's TopAppBar under a readable name: as L.q_2.b.
package material;

public final class Panels {
    private Panels() {
    }

    public static void panel(Object title, androidx.compose.ui.Modifier modifier, Object navigationIcon, Object actions,
            float expandedHeight, Object windowInsets, Object colors, androidx.compose.runtime.Composer composer, int changed, int mask) {
        L.q_2.b(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, mask);
    }
}
