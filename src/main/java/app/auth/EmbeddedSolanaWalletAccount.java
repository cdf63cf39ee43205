/*
 * Has the same six fields, constructor order, equality and hash as the embedded Ethereum wallet
 * account. Still, instances of the two classes never compare equal, because equals requires an
 * instance of this exact class.
 */
package app.auth;

import I4.Intrinsics;

public final class EmbeddedSolanaWalletAccount implements WalletAccount {

    public final String address;

    public final String chainId;

    public final String id;

    public final int hdWalletIndex;

    public final String recoveryMethod;

    public final boolean imported;

    /**
     * The constructor takes hdWalletIndex first. Only address is passed to Intrinsics.e, leaving
     * id, chainId and recoveryMethod free to be null.
     */
    public EmbeddedSolanaWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod, boolean imported) {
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
        if (!(other instanceof EmbeddedSolanaWalletAccount)) {
            return false;
        }
        EmbeddedSolanaWalletAccount embeddedSolanaWalletAccount = (EmbeddedSolanaWalletAccount) other;
        // Fields are compared in the order id, address, chainId, recoveryMethod, hdWalletIndex,
        // imported; the first mismatch returns false.
        if (!Intrinsics.a(this.id, embeddedSolanaWalletAccount.id)) {
            return false;
        }
        if (!Intrinsics.a(this.address, embeddedSolanaWalletAccount.address)) {
            return false;
        }
        if (!Intrinsics.a(this.chainId, embeddedSolanaWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.a(this.recoveryMethod, embeddedSolanaWalletAccount.recoveryMethod)) {
            return false;
        }
        if (this.hdWalletIndex != embeddedSolanaWalletAccount.hdWalletIndex) {
            return false;
        }
        return this.imported == embeddedSolanaWalletAccount.imported;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id counts as 0 and the address is folded in via A.o_2.e. Then chainId, or 0 if
        // null, is added and the sum is multiplied by 31.
        int partial = A.o_2.e((id == null ? 0 : id.hashCode()) * 31, 31, this.address);
        String chainId = this.chainId;
        int hashCode = (partial + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        // The imported flag adds Boolean.hashCode: 1231 when true and 1237 when false. So two
        // accounts that differ only in that flag hash 6 apart.
        return Boolean.hashCode(this.imported) + n0.F_2.b(this.hdWalletIndex, (hashCode + (recoveryMethod != null ? recoveryMethod.hashCode() : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmbeddedSolanaWalletAccount(id=");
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
