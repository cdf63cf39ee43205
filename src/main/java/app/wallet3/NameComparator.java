package app.wallet3;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders CandleUi items by timestampMs. Any other element type fails the cast.
        return g0.e_2.k(((CandleUi) obj).timestampMs, ((CandleUi) obj2).timestampMs);
    }
}
