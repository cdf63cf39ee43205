// Stand-in for Compose's FontFamily.Companion under its shrunk name: k is Monospace.
package O0;

public final class i_2 {
    public static final androidx.compose.ui.text.font.FontFamily k = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();

    private i_2() {
    }
}
