// Stand-in for a shrunk material-icons getter: archiveIcon is the archive toggle's icon.
package vectors;

public final class IconVectors {
    private IconVectors() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector archiveIcon() {
        return androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
