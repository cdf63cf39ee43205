// Stand-in for Compose's Color.Companion under its shrunk name: c White, f Transparent, g Unspecified.
package h0;

public final class q_2 {
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    public static final long f = androidx.compose.ui.graphics.ColorKt.Color(0x00000000L);
    public static final long g = (Long) compose.Real.on(androidx.compose.ui.graphics.Color.Companion, "getUnspecified");

    private q_2() {
    }
}
