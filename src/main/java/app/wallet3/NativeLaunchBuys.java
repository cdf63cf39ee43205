/*
 * Holds three strings, one each for solana, robinhood and near. Each string is passed with its
 * name to I4.k_2.e before it is stored. equals, hashCode and toString all cover the same three
 * fields in the same order.
 */
package app.wallet3;

public final class NativeLaunchBuys {
    public final String solana;
    public final String robinhood;
    public final String near;

    public NativeLaunchBuys(String solana, String robinhood, String near) {
        I4.k_2.e(solana, "solana");
        I4.k_2.e(robinhood, "robinhood");
        I4.k_2.e(near, "near");
        this.solana = solana;
        this.robinhood = robinhood;
        this.near = near;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeLaunchBuys)) return false;
        NativeLaunchBuys o = (NativeLaunchBuys) other;
        String a = o.solana;
        if (!I4.k_2.a(this.solana, a)) return false;
        if (!I4.k_2.a(robinhood, o.robinhood)) return false;
        if (!I4.k_2.a(near, o.near)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // solana's hash enters already multiplied by 31, while near's hash is added last with no
        // multiplier. Swapping two field values can therefore change the result.
        int h = A.o_2.e(solana.hashCode() * 31, 31, robinhood);
        return near.hashCode() + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeLaunchBuys(solana=");
        sb.append(solana);
        sb.append(", robinhood=");
        sb.append(robinhood);
        sb.append(", near=");
        return A.o_2.q(sb, near, ")");
    }
}
