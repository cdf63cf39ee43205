// Stand-in for kotlin.collections.SetsKt under its shrunk name: G is setOf.
package u4;

import java.util.Set;

public final class z_2 {
    public static Set G(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
