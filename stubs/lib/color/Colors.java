// Stand-in for Compose's Color.Companion under a readable name: black.
package color;

public final class Colors {
    public static final long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    private Colors() {
    }
}
