// Stand-in for shrunk material-icons getters: close is the close icon, menuIcon the menu icon
// (built once, on first use), textSize a size in sp.
package icons;

public final class CommonIcons {
    public static androidx.compose.ui.graphics.vector.ImageVector menuIcon;

    private CommonIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector close() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static long textSize(int value) {
        return D5.l_2.D(value);
    }
}
