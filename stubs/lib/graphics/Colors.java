// Stand-in for Compose's Color.Companion under a readable name: black.
package graphics;

public final class Colors {
    public static final long black = color.Colors.black;

    private Colors() {
    }
}
