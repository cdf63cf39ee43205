/*
 * WalletAccount for an embedded wallet described by address, id, chain id, recovery method, HD
 * index and an imported flag. Equality compares the six fields in the order id, address, chainId,
 * recoveryMethod, hdWalletIndex, imported. The hash and text form follow that same order rather
 * than the constructor's parameter order.
 */
package app.auth;

import I4.Intrinsics;

public final class EmbeddedEthereumWalletAccount implements WalletAccount {

    public final String address;

    public final String chainId;

    public final String id;

    public final int hdWalletIndex;

    public final String recoveryMethod;

    public final boolean imported;

    /**
     * hdWalletIndex comes first among the parameters, and id precedes address. Only address is
     * passed to Intrinsics.e, so id, chainId and recoveryMethod may be null.
     */
    public EmbeddedEthereumWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod, boolean imported) {
        Intrinsics.e(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbeddedEthereumWalletAccount)) {
            return false;
        }
        EmbeddedEthereumWalletAccount embeddedEthereumWalletAccount = (EmbeddedEthereumWalletAccount) other;
        if (!Intrinsics.a(this.id, embeddedEthereumWalletAccount.id)) {
            return false;
        }
        if (!Intrinsics.a(this.address, embeddedEthereumWalletAccount.address)) {
            return false;
        }
        if (!Intrinsics.a(this.chainId, embeddedEthereumWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.a(this.recoveryMethod, embeddedEthereumWalletAccount.recoveryMethod)) {
            return false;
        }
        // The index and the flag are primitives, so they are compared directly with != and ==.
        if (this.hdWalletIndex != embeddedEthereumWalletAccount.hdWalletIndex) {
            return false;
        }
        return this.imported == embeddedEthereumWalletAccount.imported;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id contributes 0 before the multiply by 31; the address is then folded in through
        // A.o_2.e.
        int partial = A.o_2.e((id == null ? 0 : id.hashCode()) * 31, 31, this.address);
        String chainId = this.chainId;
        int hashCode = (partial + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        // The recovery method's hash, or 0 if null, is added and multiplied by 31 before the index
        // is combined via n0.F_2.b. Boolean.hashCode then adds 1231 for true or 1237 for false.
        return Boolean.hashCode(this.imported) + n0.F_2.b(this.hdWalletIndex, (hashCode + (recoveryMethod != null ? recoveryMethod.hashCode() : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmbeddedEthereumWalletAccount(id=");
        sb.append(this.id);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", chainId=");
        sb.append(this.chainId);
        sb.append(", recoveryMethod=");
        sb.append(this.recoveryMethod);
        sb.append(", hdWalletIndex=");
        sb.append(this.hdWalletIndex);
        sb.append(", imported=");
        sb.append(this.imported);
        sb.append(")");
        return sb.toString();
    }
}
