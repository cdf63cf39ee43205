// Stand-in for kotlin.ranges.RangesKt under another name: until.
package rangeutil;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static ranges.IndexRange until(int from, int to) {
        return new ranges.IndexRange(kotlin.ranges.RangesKt.until(from, to));
    }
}
