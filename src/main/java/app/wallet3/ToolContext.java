/*
 * Holds the inputs for a tool view: the ToolKind, the Network2, two lists named wallets and rwa,
 * and an optional ToolMarket. Only tool and network are passed to I4.k_2.e. equals, hashCode and
 * toString each cover all five fields.
 */
package app.wallet3;

import java.util.List;

public final class ToolContext {
    public final ToolKind tool;
    public final Network2 network;
    public final List wallets;
    public final List rwa;
    public final ToolMarket market;

    /**
     * The third argument becomes wallets and the fourth rwa; both lists are stored as passed.
     */
    public ToolContext(ToolKind tool, Network2 network, List list, List list2, ToolMarket toolMarket) {
        I4.k_2.e(tool, "tool");
        I4.k_2.e(network, "network");
        this.tool = tool;
        this.network = network;
        this.wallets = list;
        this.rwa = list2;
        this.market = toolMarket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ToolContext)) return false;
        ToolContext that = (ToolContext) obj;
        // tool and network are compared by reference, so distinct but equal-looking instances
        // count as different.
        if (this.tool != that.tool) return false;
        if (this.network != that.network) return false;
        if (!I4.k_2.a(this.wallets, that.wallets)) return false;
        if (!I4.k_2.a(this.rwa, that.rwa)) return false;
        if (!I4.k_2.a(this.market, that.market)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = tool.hashCode() * 31;
        result = (result + network.hashCode()) * 31;
        List list = wallets;
        result = n0.F_2.e(list, result, 31);
        List list2 = rwa;
        result = n0.F_2.e(list2, result, 31);
        ToolMarket toolMarket = market;
        // A null market adds 0 to the hash instead of throwing.
        result += toolMarket == null ? 0 : toolMarket.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ToolContext(tool=" + tool + ", network=" + network + ", wallets=" + wallets + ", rwa=" + rwa + ", market=" + market + ')';
    }
}
