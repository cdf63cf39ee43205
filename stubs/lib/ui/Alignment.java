// Stand-in for Compose's Alignment.Companion under a readable name.
package ui;

public final class Alignment {
    public static final androidx.compose.ui.Alignment.Horizontal START = a0.c_2.t;
    public static final androidx.compose.ui.Alignment.Vertical CENTER_VERTICALLY = a0.c_2.s;

    private Alignment() {
    }
}
