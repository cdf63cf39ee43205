// Stand-in for a shrunk material-icons getter: decorativeIcon is the search icon.
package icons;

public final class DecorIcons {
    private DecorIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector decorativeIcon() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
