// Stand-in for kotlin.io.CloseableKt under its shrunk name: n is closeFinally.
package K4;

import java.io.Closeable;

public final class a_2 {
    public static void n(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
