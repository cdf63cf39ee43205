/*
 * Value holding a network, a wallet map, a value map and a requestId set to a fresh random UUID
 * string on construction. equals, hashCode and toString cover all four, so two contexts built from
 * the same inputs differ until requestId is reassigned.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class LiquidityFormContext {
    /**
     * This field is not final, yet it is part of equals and hashCode, so changing it while the
     * object sits in a hash-based collection leaves the object stored under its old hash.
     */
    public String requestId;
    public final Network2 network;
    public final LinkedHashMap wallets;
    public final LinkedHashMap values;

    public LiquidityFormContext(Network2 network, LinkedHashMap wallets, LinkedHashMap values) {
        String requestId = UUID.randomUUID().toString();
        I4.k_2.e(network, "network");
        I4.k_2.e(requestId, "requestId");
        this.network = network;
        // Both maps are stored by reference, so later changes to them also change this object's
        // equality and hash.
        this.wallets = wallets;
        this.values = values;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiquidityFormContext)) {
            return false;
        }
        LiquidityFormContext that = (LiquidityFormContext) other;
        return this.network == that.network && I4.k_2.a(this.wallets, that.wallets) && I4.k_2.a(this.values, that.values) && I4.k_2.a(this.requestId, that.requestId);
    }

    @Override
    public final int hashCode() {
        return this.requestId.hashCode() + ((this.values.hashCode() + ((this.wallets.hashCode() + (this.network.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiquidityFormContext(network=");
        sb.append(this.network);
        sb.append(", wallets=");
        sb.append(this.wallets);
        sb.append(", values=");
        sb.append(this.values);
        sb.append(", requestId=");
        return A.o_2.q(sb, this.requestId, ")");
    }
}
