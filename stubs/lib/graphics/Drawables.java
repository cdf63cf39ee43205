// Stand-in for Compose's painterResource and two material-icons getters under a readable name:
// askAiIcon is the info icon, accountIcon the account icon.
package graphics;

public final class Drawables {
    private Drawables() {
    }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, androidx.compose.runtime.Composer composer) {
        return k2.a_2.O(id, composer);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector askAiIcon() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector accountIcon() {
        return androidx.compose.material.icons.filled.AccountCircleKt.getAccountCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
