// Stand-in for activity-compose's BackHandler (a) and ui's painterResource (O) under their shrunk name.
package k2;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, 0, 0);
    }

    public static androidx.compose.ui.graphics.painter.Painter O(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
