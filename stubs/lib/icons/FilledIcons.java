// Stand-in for a shrunk icon cache of material-icons: refresh is built once, on first use.
package icons;

public final class FilledIcons {
    public static androidx.compose.ui.graphics.vector.ImageVector refresh;

    private FilledIcons() {
    }
}
