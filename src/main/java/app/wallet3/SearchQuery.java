/*
 * Wraps a non-null search string as a UiMarker value. Two queries are equal, and hash alike,
 * exactly when their strings are equal, and toString prints the query as Search(value=...).
 */
package app.wallet3;

import I4.Intrinsics;

public final class SearchQuery implements UiMarker {
    public final String value;

    public SearchQuery(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a further check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchQuery)) {
            return false;
        }
        SearchQuery other = (SearchQuery) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Search(value=" + this.value + ")";
    }
}
