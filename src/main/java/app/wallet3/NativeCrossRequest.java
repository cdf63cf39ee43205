/*
 * Immutable value holding the inputs of a cross-asset request: source and target assets, amount
 * and minimum profit as strings, source and destination wallet ids and addresses, a cycle flag and
 * an optional recoveryOf reference. equals, hashCode and toString all walk the fields in
 * constructor order. Two requests are equal only when every one of the ten fields matches.
 */
package app.wallet3;

public final class NativeCrossRequest {
    public final Asset from;

    public final Asset to;

    public final String amount;

    public final String minimumProfit;

    public final String sourceWalletId;

    public final String sourceWalletAddress;

    public final String destinationWalletId;
    public final String destinationWalletAddress;
    public final boolean cycle;

    public final String recoveryOf;

    /**
     * The parameter order differs from the field declaration order: wallet ids and addresses come
     * before amount and minimumProfit, so positional callers must follow this signature. Only to
     * and amount are handed to I4.k_2.e; from and the other strings are stored as given.
     */
    public NativeCrossRequest(Asset from, Asset to, String sourceWalletId, String sourceWalletAddress, String destinationWalletId, String destinationWalletAddress, String amount, String minimumProfit, boolean cycle, String recoveryOf) {
        I4.k_2.e(to, "to");
        I4.k_2.e(amount, "amount");

        this.from = from;
        this.to = to;
        this.sourceWalletId = sourceWalletId;
        this.sourceWalletAddress = sourceWalletAddress;
        this.destinationWalletId = destinationWalletId;
        this.destinationWalletAddress = destinationWalletAddress;
        this.amount = amount;
        this.minimumProfit = minimumProfit;
        this.cycle = cycle;
        this.recoveryOf = recoveryOf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NativeCrossRequest)) {
            return false;
        }

        NativeCrossRequest other = (NativeCrossRequest) obj;

        // The assets are compared by reference with != rather than with equals, so two distinct
        // Asset objects never match here.
        if (this.from != other.from) {
            return false;
        } else if (this.to != other.to) {
            return false;
        } else if (!I4.k_2.a(this.sourceWalletId, other.sourceWalletId)) {
            return false;
        } else if (!I4.k_2.a(this.sourceWalletAddress, other.sourceWalletAddress)) {
            return false;
        } else if (!I4.k_2.a(this.destinationWalletId, other.destinationWalletId)) {
            return false;
        } else if (!I4.k_2.a(this.destinationWalletAddress, other.destinationWalletAddress)) {
            return false;
        } else if (!I4.k_2.a(this.amount, other.amount)) {
            return false;
        } else if (!I4.k_2.a(this.minimumProfit, other.minimumProfit)) {
            return false;
        } else if (this.cycle != other.cycle) {
            return false;
        } else if (!I4.k_2.a(this.recoveryOf, other.recoveryOf)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // from.hashCode() is called directly, so hashCode needs a non-null from, even though the
        // constructor does not pass from to I4.k_2.e.
        int hash = this.from.hashCode() * 31;
        hash = n0.F_2.d(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e((this.to.hashCode() + hash) * 31, 31, this.sourceWalletId), 31, this.sourceWalletAddress),
                31, this.destinationWalletId), 31, this.destinationWalletAddress), 31, this.amount), 31, this.minimumProfit), 31, this.cycle);

        String recoveryOf = this.recoveryOf;
        // A null recoveryOf adds 0, so requests without a recovery reference still produce a hash.
        return hash + (recoveryOf == null ? 0 : recoveryOf.hashCode());
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("NativeCrossRequest(from=").append(this.from).append(", to=").append(this.to)
                .append(", sourceWalletId=").append(this.sourceWalletId).append(", sourceWalletAddress=").append(this.sourceWalletAddress)
                .append(", destinationWalletId=").append(this.destinationWalletId).append(", destinationWalletAddress=").append(this.destinationWalletAddress)
                .append(", amount=").append(this.amount).append(", minimumProfit=").append(this.minimumProfit).append(", cycle=").append(this.cycle)
                .append(", recoveryOf="), this.recoveryOf, ")");
    }
}
