// Stand-in for Compose's FontWeight.Companion under a readable name: emphasized SemiBold, strong Bold.
package font;

public final class Weight {
    public static final androidx.compose.ui.text.font.FontWeight emphasized = O0.t_2.o;
    public static final androidx.compose.ui.text.font.FontWeight strong = O0.t_2.p;

    private Weight() {
    }
}
