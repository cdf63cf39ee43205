/*
 * Immutable value of three percentage strings (creator, buy and sell) held as text, with equality,
 * hash and text form covering all three.
 */
package app.wallet3;

public final class NativeLaunchTaxes {
    public final String buyPercent;
    public final String creatorPercent;
    public final String sellPercent;

    /**
     * Arguments arrive as creator, buy, sell, matching equals and toString, while the fields are
     * declared buy, creator, sell. All three are Strings, so a swapped argument still compiles.
     */
    public NativeLaunchTaxes(String creatorPercent, String buyPercent, String sellPercent) {
        I4.k_2.e(creatorPercent, "creatorPercent");
        I4.k_2.e(buyPercent, "buyPercent");
        I4.k_2.e(sellPercent, "sellPercent");
        this.creatorPercent = creatorPercent;
        this.buyPercent = buyPercent;
        this.sellPercent = sellPercent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeLaunchTaxes)) {
            return false;
        }
        NativeLaunchTaxes that = (NativeLaunchTaxes) other;
        return I4.k_2.a(this.creatorPercent, that.creatorPercent) && I4.k_2.a(this.buyPercent, that.buyPercent) && I4.k_2.a(this.sellPercent, that.sellPercent);
    }

    @Override
    public final int hashCode() {
        // The hash starts from creatorPercent's hash times 31, combines it with buyPercent through
        // A.o_2.e, and then adds sellPercent's hash.
        return this.sellPercent.hashCode() + A.o_2.e(this.creatorPercent.hashCode() * 31, 31, this.buyPercent);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeLaunchTaxes(creatorPercent=");
        sb.append(this.creatorPercent);
        sb.append(", buyPercent=");
        sb.append(this.buyPercent);
        sb.append(", sellPercent=");
        return A.o_2.q(sb, this.sellPercent, ")");
    }
}
