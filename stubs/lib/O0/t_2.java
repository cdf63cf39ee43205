// Stand-in for Compose's FontWeight.Companion under its shrunk name: m Normal, n Medium, o SemiBold, p Bold.
package O0;

import androidx.compose.ui.text.font.FontWeight;

public final class t_2 {
    public static final FontWeight m = FontWeight.Companion.getNormal();
    public static final FontWeight n = FontWeight.Companion.getMedium();
    public static final FontWeight o = FontWeight.Companion.getSemiBold();
    public static final FontWeight p = FontWeight.Companion.getBold();

    private t_2() {
    }
}
