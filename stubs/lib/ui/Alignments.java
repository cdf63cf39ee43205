// Stand-in for Compose's Alignment.Companion under another readable name: the logo is centred,
// boxes centre their content, rows centre vertically and columns start.
package ui;

public final class Alignments {
    public static final androidx.compose.ui.Alignment logoAlignment = a0.c_2.l;
    public static final androidx.compose.ui.Alignment boxAlignment = a0.c_2.m;
    public static final androidx.compose.ui.Alignment.Vertical rowAlignment = a0.c_2.s;
    public static final androidx.compose.ui.Alignment.Horizontal columnAlignment = a0.c_2.t;

    private Alignments() {
    }
}
