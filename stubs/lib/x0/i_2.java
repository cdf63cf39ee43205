// Stand-in for Compose's ContentScale.Companion under its shrunk name: a is Crop.
package x0;

public final class i_2 {
    public static final androidx.compose.ui.layout.ContentScale a = androidx.compose.ui.layout.ContentScale.Companion.getCrop();

    private i_2() {
    }
}
