// Stand-in for kotlin.collections.CollectionsKt under its shrunk name: Z0 take, c1 toList, e1 toMutableList.
package u4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static List Z0(int count, Iterable iterable) {
        return CollectionsKt.take(iterable, count);
    }

    public static List c1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List e1(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
