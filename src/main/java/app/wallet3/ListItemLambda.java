/*
 * Acts as a one-argument function over items. i converts its argument to an int, reads the element
 * at that index and returns null. Under the List.get contract, an index below zero or at least
 * items.size() throws IndexOutOfBoundsException. An argument that is not a Number throws
 * ClassCastException.
 */
package app.wallet3;

import java.util.List;

public final class ListItemLambda extends I4.l_2 implements H4.c_2 {
    public final int kind;
    public final List items;

    public ListItemLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object i(Object obj) {
        // Every branch, the default included, runs the same steps, so kind does not change the
        // outcome.
        switch (kind) {
            case 0:
                int it = ((Number) obj).intValue();
                items.get(it);
                return null;
            case 1:
                int it2 = ((Number) obj).intValue();
                items.get(it2);
                return null;
            case 2:
                int it3 = ((Number) obj).intValue();
                items.get(it3);
                return null;
            case 3:
                int it4 = ((Number) obj).intValue();
                items.get(it4);
                return null;
            case 4:
                int it5 = ((Number) obj).intValue();
                items.get(it5);
                return null;
            case 5:
                int it6 = ((Number) obj).intValue();
                items.get(it6);
                return null;
            default:
                int it7 = ((Number) obj).intValue();
                items.get(it7);
                return null;
        }
    }
}
