/*
 * Wraps a PreparedNativeTrade and offers its ownerSubject as TextProvider text. equals and
 * hashCode depend on value alone, so two instances with equal trades are equal.
 */
package app.wallet3;

public final class Trade implements TextProvider {
    public final PreparedNativeTrade value;
    public final String text;

    public Trade(PreparedNativeTrade value) {
        this.value = value;
        // The dereference of value throws NullPointerException when value is null, so a Trade
        // always has a trade.
        this.text = value.ownerSubject;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public final PreparedNativeTrade getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Trade)) return false;
        Trade other = (Trade) obj;
        if (!I4.k_2.a(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Trade(value=" + this.value + ')';
    }
}
