// Stand-in for foundation's Image under a readable name: the same as f6.d_2.E.
package foundation;

public final class Images {
    private Images() {
    }

    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String description, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        f6.d_2.E(painter, description, modifier, alignment, contentScale, alpha, composer, changed, mask);
    }
}
