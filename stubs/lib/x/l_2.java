// Stand-in for foundation's Arrangement under its shrunk name: a Start, c Top, f SpaceBetween.
package x;

import androidx.compose.foundation.layout.Arrangement;

public final class l_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceBetween();

    private l_2() {
    }
}
