// Stand-in for Compose's FontWeight.Companion under a readable name: EMPHASIS SemiBold, REGULAR Normal.
package text;

public final class TextWeight {
    public static final androidx.compose.ui.text.font.FontWeight EMPHASIS = O0.t_2.o;
    public static final androidx.compose.ui.text.font.FontWeight REGULAR = O0.t_2.m;

    private TextWeight() {
    }
}
