// Stand-in for foundation's Arrangement under a readable name: START, and the spacings rows and
// columns of the screen use.
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final Arrangement.Horizontal START = x.l_2.a;
    public static final Arrangement.Horizontal rowArrangement = x.l_2.a;
    public static final Arrangement.Vertical columnArrangement = x.l_2.c;

    private Arrangements() {
    }
}
