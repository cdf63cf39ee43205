// Stand-in for kotlin.ranges.IntRange under its shrunk name: the ints first..last, stepping by one.
package N4;

import java.util.Iterator;

public final class e_2 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public e_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new f(first, last);
    }
}
