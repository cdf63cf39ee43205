// Stand-in for kotlin.collections.CollectionsKt under another name.
package collections;

import java.util.List;

public final class Iterables {
    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
