/*
 * UI action carrying one non-null timeframe string. Two actions are equal exactly when their
 * strings are equal, and the string's own hashCode is the hash.
 */
package app.wallet3;

import I4.Intrinsics;

public final class SelectTimeframe implements UiAction {
    public final String value;

    public SelectTimeframe(String value) {
        Intrinsics.e(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectTimeframe)) {
            return false;
        }
        // Only the value takes part in equality, so two separate instances for the same string are
        // equal.
        return Intrinsics.a(this.value, ((SelectTimeframe) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("SelectTimeframe(value="), this.value, ")");
    }
}
