// Stand-in for kotlin.ranges.IntRange under another name: first, last and isEmpty.
package ranges;

public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(kotlin.ranges.IntRange range) {
        this.first = range.getFirst();
        this.last = range.getLast();
    }

    public boolean isEmpty() {
        return first > last;
    }
}
