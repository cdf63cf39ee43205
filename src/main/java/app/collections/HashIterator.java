/*
 * Base class for cursors over a Table. skipEmptySlots moves index past slots whose key is
 * negative, and hasNext compares index with the table size. remove deletes the slot at
 * lastReturned after checking the table's modCount against the snapshot held in expectedModCount.
 * readShort treats owner as a ByteBuffer instead, using lastReturned as the base offset and
 * expectedModCount as the length limit.
 */
package app.collections;

import cache.Cache;
import v4.Table;
import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class HashIterator {
    public Object owner;
    public int index;
    public int expectedModCount;
    public int lastReturned;

    /**
     * Creates the shared Cache.pool only when none exists yet, so later instances reuse it.
     */
    public HashIterator() {
        if (Cache.pool == null) {
            Cache.pool = new Cache(5);
        }
    }

    public int readShort(final int n) {
        // An offset at or beyond the limit yields 0 rather than reading the buffer.
        if (n >= this.expectedModCount) {
            return 0;
        }
        return ((ByteBuffer)this.owner).getShort(this.lastReturned + n);
    }

    public void checkForComodification() {
        if (((Table)this.owner).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        while (true) {
            final int index = this.index;
            final Table owner = (Table)this.owner;
            if (index >= owner.size || owner.keys[index] >= 0) {
                return;
            }
            this.index = index + 1;
        }
    }

    public boolean hasNext() {
        return this.index < ((Table)this.owner).size;
    }

    public void remove() {
        this.checkForComodification();
        if (this.lastReturned != -1) {
            final Table table = (Table)this.owner;
            table.validate();
            table.removeAt(this.lastReturned);
            // Setting lastReturned to -1 makes a second remove throw until another element is
            // returned, and re-syncing the snapshot keeps this iterator's own removal from failing
            // the next check.
            this.lastReturned = -1;
            this.expectedModCount = table.modCount;
            return;
        }
        throw new IllegalStateException("Call next() before removing element from the iterator.");
    }

    public HashIterator(final int n) {
    }
}
