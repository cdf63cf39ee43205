// Stand-in for kotlin.collections.CollectionsKt under another name.
package collections;

import java.util.List;

public final class CollectionUtils {
    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
