// Stand-in for material3's Typography under its shrunk name: its styles as fields, a to o in the
// order Typography declares them (g titleLarge, h titleMedium, k bodyMedium, l bodySmall).
package L;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class E1_2 {
    public final TextStyle a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public E1_2(Typography t) {
        a = t.getDisplayLarge();
        b = t.getDisplayMedium();
        c = t.getDisplaySmall();
        d = t.getHeadlineLarge();
        e = t.getHeadlineMedium();
        f = t.getHeadlineSmall();
        g = t.getTitleLarge();
        h = t.getTitleMedium();
        i = t.getTitleSmall();
        j = t.getBodyLarge();
        k = t.getBodyMedium();
        l = t.getBodySmall();
        m = t.getLabelLarge();
        n = t.getLabelMedium();
        o = t.getLabelSmall();
    }
}
