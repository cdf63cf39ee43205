// Stand-in for material3's TopAppBarDefaults under its shrunk name: the field a is the expanded
// height, a(container, composer) the colours with that container colour.
package L;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import compose.Real;

public final class D1_2 {
    public static final float a = (Float) Real.on(TopAppBarDefaults.INSTANCE, "getTopAppBarExpandedHeight");

    private D1_2() {
    }

    public static Object a(long containerColor, Composer composer) {
        return Real.on(TopAppBarDefaults.INSTANCE, "topAppBarColors", containerColor, 0L, 0L, 0L, 0L, composer, 0, 30);
    }
}
