// Stand-in for a shrunk icon cache of material-icons: expandMore is built once, on first use.
package arrowicons;

public final class ArrowIcons {
    public static androidx.compose.ui.graphics.vector.ImageVector expandMore;

    private ArrowIcons() {
    }
}
