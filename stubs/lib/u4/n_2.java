// Stand-in for kotlin.collections.CollectionsKt under its shrunk name: E0 is collectionSizeOrDefault.
package u4;

public final class n_2 {
    public static int E0(Iterable iterable, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
