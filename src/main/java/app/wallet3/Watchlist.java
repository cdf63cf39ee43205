/*
 * Settings target holding an insertion-ordered map of strings. toMap returns that map itself, not
 * a copy, so callers who change it change this object and its hash. equals, hashCode and toString
 * all rely on the map, so equal entry sets give equal watchlists regardless of insertion order.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Watchlist implements SettingsTarget {
    public final LinkedHashMap<String, String> values;

    public Watchlist(LinkedHashMap<String, String> values) {
        this.values = values;
    }

    @Override
    public final Map toMap() {
        return values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The type check comes first, so a Profile with identical entries never equals a
            // Watchlist.
            if (other instanceof Watchlist) {
                Watchlist watchlist = (Watchlist) other;
                if (values.equals(watchlist.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Watchlist(values=" + values + ")";
    }
}
