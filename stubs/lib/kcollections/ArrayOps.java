// Stand-in for kotlin.collections.ArraysKt under another name: copyOfRange, and copyInto with R8's default mask (12: the whole source).
package kcollections;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static byte[] copyOfRange(byte[] source, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(source, from, to);
    }

    public static byte[] copyIntoDefaults(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, start, end);
    }
}
