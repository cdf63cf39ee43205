// Stand-in for a shrunk material-icons getter: actionsIcon is the more-vertical icon.
package menus;

public final class MenuVectors {
    private MenuVectors() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector actionsIcon() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
