// Stand-in for Compose's Alignment.Companion under its shrunk name: the alignments the code uses.
package a0;

import androidx.compose.ui.Alignment;

public final class c_2 {
    public static final Alignment i = Alignment.Companion.getTopStart();
    public static final Alignment j = Alignment.Companion.getTopCenter();
    public static final Alignment l = Alignment.Companion.getCenter();
    public static final Alignment m = Alignment.Companion.getCenter();
    public static final Alignment.Vertical r = Alignment.Companion.getTop();
    public static final Alignment.Vertical s = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal t = Alignment.Companion.getStart();

    private c_2() {
    }
}
