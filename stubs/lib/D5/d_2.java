// Stand-in for a shrunk holder of material icons: s is the check mark.
package D5;

public final class d_2 {
    private d_2() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector s() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
