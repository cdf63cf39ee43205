// Stand-in for kotlin.collections.CollectionsKt under its shrunk name: A0 listOf, z0 lastIndex, D0 throwIndexOverflow.
package u4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static List A0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int z0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void D0() {
        CollectionsKt.throwIndexOverflow();
    }
}
