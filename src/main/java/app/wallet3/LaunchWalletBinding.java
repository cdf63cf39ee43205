/*
 * Binds a wallet id and an address to a SignalRequest chain. Of the three, only chain is passed to
 * I4.k_2.e in the constructor.
 */
package app.wallet3;

public final class LaunchWalletBinding {
    public final SignalRequest chain;
    public final String walletId;
    public final String address;

    public LaunchWalletBinding(String walletId, String address, SignalRequest chain) {
        I4.k_2.e(chain, "chain");
        this.chain = chain;
        this.walletId = walletId;
        this.address = address;
    }

    public final SignalRequest getChain() {
        return this.chain;
    }

    public final String getWalletId() {
        return this.walletId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchWalletBinding)) {
            return false;
        }
        LaunchWalletBinding launchWalletBinding = (LaunchWalletBinding) obj;
        // chain is compared with != instead of equals, so two bindings match only when they hold
        // the very same SignalRequest instance.
        if (this.chain != launchWalletBinding.chain) {
            return false;
        }
        if (!I4.k_2.a(this.walletId, launchWalletBinding.walletId)) {
            return false;
        }
        if (!I4.k_2.a(this.address, launchWalletBinding.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // address.hashCode() is called directly. A binding built with a null address therefore
        // throws NullPointerException here, since the constructor never passes address to
        // I4.k_2.e.
        return this.address.hashCode() + A.o_2.e(this.chain.hashCode() * 31, 31, this.walletId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LaunchWalletBinding(chain=");
        sb.append(this.chain);
        sb.append(", walletId=");
        sb.append(this.walletId);
        sb.append(", address=");
        return A.o_2.q(sb, this.address, ")");
    }
}
