// Stand-in for kotlin.ranges.IntProgressionIterator under its shrunk name: k is hasNext, a() is nextInt.
package N4;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class f implements Iterator<Integer> {
    public boolean k;
    private final int last;
    private int next;

    /**
     * Steps by one only; Kotlin's IntProgressionIterator also takes a step.
     */
    public f(int first, int last) {
        this.last = last;
        this.next = first;
        this.k = first <= last;
    }

    public int a() {
        if (!k) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            k = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return k;
    }

    @Override
    public Integer next() {
        return a();
    }
}
