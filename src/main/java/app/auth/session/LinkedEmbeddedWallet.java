/*
 * Base of the embedded wallets linked to a user. It holds id, address, chain id, wallet index,
 * recovery method and the imported flag. A subclass such as ClientFactory adds no fields of its
 * own and only marks the kind. LinkedEmbeddedWalletSerializer builds instances through a factory
 * per kind.
 */
package app.auth.session;

import java.util.Objects;

/**
 * An embedded wallet linked to the user, as the auth API sends it; the subtype tells its chain.
 */
public abstract class LinkedEmbeddedWallet implements RpcUrlPair {
    public final String id;
    public final String address;
    public final String chainId;
    public final int walletIndex;
    public final String recoveryMethod;
    public final boolean imported;

    protected LinkedEmbeddedWallet(String id, String address, String chainId, int walletIndex, String recoveryMethod, boolean imported) {
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.walletIndex = walletIndex;
        this.recoveryMethod = recoveryMethod;
        this.imported = imported;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison keeps two different subclasses with identical fields from being
        // equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        LinkedEmbeddedWallet that = (LinkedEmbeddedWallet) other;
        // walletIndex and imported are primitives, so they are compared with == while the others
        // allow null.
        return Objects.equals(this.id, that.id) && Objects.equals(this.address, that.address) && Objects.equals(this.chainId, that.chainId)
                && this.walletIndex == that.walletIndex && Objects.equals(this.recoveryMethod, that.recoveryMethod) && this.imported == that.imported;
    }

    @Override
    public int hashCode() {
        // The class name is part of the hash, so it agrees with equals, which also separates
        // subclasses.
        return Objects.hash(getClass().getName(), this.id, this.address, this.chainId, this.walletIndex, this.recoveryMethod, this.imported);
    }

    @Override
    public String toString() {
        // The simple class name heads the text, so each kind prints under its own name.
        return getClass().getSimpleName() + "(id=" + this.id + ", address=" + this.address + ", chainId=" + this.chainId + ", walletIndex="
                + this.walletIndex + ", recoveryMethod=" + this.recoveryMethod + ", imported=" + this.imported + ")";
    }
}
