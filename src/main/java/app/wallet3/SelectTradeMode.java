/*
 * UI action carrying one non-null TradeMode. Equality is identity of the mode, the hash is the
 * mode's hash, and toString names the mode.
 */
package app.wallet3;

import I4.Intrinsics;

public final class SelectTradeMode implements UiAction {
    public final TradeMode mode;

    public SelectTradeMode(TradeMode mode) {
        Intrinsics.e(mode, "mode");
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectTradeMode)) {
            return false;
        }
        // Modes are compared by reference, so two actions match only when they hold the same
        // TradeMode instance.
        return this.mode == ((SelectTradeMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectTradeMode(mode=" + this.mode + ")";
    }
}
