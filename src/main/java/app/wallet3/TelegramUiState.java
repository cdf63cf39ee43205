/*
 * Immutable snapshot of three values: a configured flag, a connected flag and an optional detail
 * string. Equality covers all three, and toString also prints fixed busy=false and
 * lastDelivery=null entries that have no backing field.
 */
package app.wallet3;

public final class TelegramUiState {
    public final boolean configured;
    public final boolean connected;
    public final String detail;

    /**
     * defaults is a bitmask that overrides the arguments: bit 1 forces configured to false, bit 2
     * forces connected to false, and bit 8 forces detail to null. For example, defaults 9 keeps
     * only connected as passed.
     */
    public TelegramUiState(boolean configured, boolean connected, String detail, int defaults) {
        configured = (defaults & 1) != 0 ? false : configured;
        connected = (defaults & 2) != 0 ? false : connected;
        detail = (defaults & 8) != 0 ? null : detail;
        this.configured = configured;
        this.connected = connected;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelegramUiState)) {
            return false;
        }
        TelegramUiState telegramUiState = (TelegramUiState) obj;
        if (this.configured != telegramUiState.configured || this.connected != telegramUiState.connected || !I4.k_2.a(this.detail, telegramUiState.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // After connected, a constant false term is mixed in. detail then adds its hash, or 0 when
        // null, and the sum is multiplied by 31.
        int hash = n0.F_2.d(n0.F_2.d(Boolean.hashCode(this.configured) * 31, 31, this.connected), 31, false);
        String detail = this.detail;
        return (hash + (detail == null ? 0 : detail.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("TelegramUi(configured=").append(this.configured).append(", connected=").append(this.connected)
                .append(", busy=false, detail="), this.detail, ", lastDelivery=null)");
    }
}
