// Stand-in for kotlin.io.CloseableKt under its shrunk name: n is closeFinally; Y is the transfer icon.
package K4;

import java.io.Closeable;

public final class a_2 {
    public static void n(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector Y() {
        return androidx.compose.material.icons.filled.ArrowForwardKt.getArrowForward(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
