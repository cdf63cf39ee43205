// Stand-in for kotlin.collections.ArraysKt under its shrunk name: Y is asList.
package u4;

import java.util.List;

public final class k_2 {
    public static List Y(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
