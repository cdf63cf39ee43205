/*
 * Bundles the inputs of one request (network, wallets, mode, rwaId, selectedToken and values) with
 * a random requestId and a nonceReady flag, and compares and hashes over all eight fields. Because
 * requestId and nonceReady are public and mutable and take part in equals and hashCode, changing
 * either after the object is used as a map key changes its hash.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class ConditionalContext {
    public boolean nonceReady;
    public String requestId;

    public final String selectedToken;
    public final TradeMode mode;
    public final String rwaId;
    public final Network2 network;
    public final LinkedHashMap wallets;
    public final LinkedHashMap values;

    public ConditionalContext(Network2 network, LinkedHashMap wallets, TradeMode mode, String rwaId, String selectedToken, LinkedHashMap values) {
        // A fresh UUID is drawn on every construction, so two contexts built from identical
        // arguments still differ in requestId and compare unequal until one requestId is
        // reassigned.
        String uuid = UUID.randomUUID().toString();
        I4.k_2.e(network, "network");
        I4.k_2.e(mode, "mode");
        I4.k_2.e(uuid, "requestId");
        this.network = network;
        this.wallets = wallets;
        this.mode = mode;
        this.rwaId = rwaId;
        this.selectedToken = selectedToken;
        this.values = values;
        this.requestId = uuid;
        this.nonceReady = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConditionalContext) {
                ConditionalContext conditionalContext = (ConditionalContext) other;
                // network and mode are compared by reference with ==, while the remaining object
                // fields go through I4.k_2.a.
                if (this.network == conditionalContext.network && I4.k_2.a(this.wallets, conditionalContext.wallets) && this.mode == conditionalContext.mode && I4.k_2.a(this.rwaId, conditionalContext.rwaId) && I4.k_2.a(this.selectedToken, conditionalContext.selectedToken) && I4.k_2.a(this.values, conditionalContext.values) && I4.k_2.a(this.requestId, conditionalContext.requestId) && this.nonceReady == conditionalContext.nonceReady) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from network, each field is folded in by multiplying the running value by 31
        // and adding the next hash; a null rwaId adds 0.
        int hashCode = (this.mode.hashCode() + ((this.wallets.hashCode() + (this.network.hashCode() * 31)) * 31)) * 31;
        String str = this.rwaId;
        return Boolean.hashCode(this.nonceReady) + auth.HashUtil.combine((this.values.hashCode() + auth.HashUtil.combine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.selectedToken)) * 31, 31, this.requestId);
    }

    @Override
    public final String toString() {
        String str = this.requestId;
        boolean z = this.nonceReady;
        StringBuilder sb = new StringBuilder("ConditionalContext(network=");
        sb.append(this.network);
        sb.append(", wallets=");
        sb.append(this.wallets);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", rwaId=");
        sb.append(this.rwaId);
        sb.append(", selectedToken=");
        sb.append(this.selectedToken);
        sb.append(", values=");
        sb.append(this.values);
        sb.append(", requestId=");
        sb.append(str);
        sb.append(", nonceReady=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
