/*
 * WalletAccount for a wallet connected from outside. It holds an address and a chain type plus an
 * optional chain id, client type, connector type and two verification times. Equality checks all
 * seven fields in constructor order, the hash folds them in that order with 31 as the multiplier,
 * and toString prints them in that order too.
 */
package app.auth;

import I4.Intrinsics;

public final class ExternalWalletAccount implements WalletAccount {

    public final String address;

    public final String chainId;

    /**
     * hashCode dereferences this field directly, so it requires a non-null chain type.
     */
    public final app.rpc.ChainType chainType;

    public final String connectorType;

    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    public final String walletClientType;

    /**
     * Only address goes through Intrinsics.e; chainType and the five trailing values are stored as
     * given.
     */
    public ExternalWalletAccount(String address, app.rpc.ChainType chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.e(address, "address");
        this.address = address;
        this.chainType = chainType;
        this.chainId = chainId;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalWalletAccount)) {
            return false;
        }
        ExternalWalletAccount externalWalletAccount = (ExternalWalletAccount) other;
        if (!Intrinsics.a(this.address, externalWalletAccount.address)) {
            return false;
        }
        // Reference comparison is used for chainType; each enum constant is a single instance, so
        // this agrees with equals.
        if (this.chainType != externalWalletAccount.chainType) {
            return false;
        }
        if (!Intrinsics.a(this.chainId, externalWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.a(this.walletClientType, externalWalletAccount.walletClientType)) {
            return false;
        }
        if (!Intrinsics.a(this.connectorType, externalWalletAccount.connectorType)) {
            return false;
        }
        if (!Intrinsics.a(this.firstVerifiedAt, externalWalletAccount.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.a(this.latestVerifiedAt, externalWalletAccount.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // Starts with the address hash times 31 plus the chainType hash, then multiplies by 31
        // before each later field is added.
        int hashCode = (this.chainType.hashCode() + (this.address.hashCode() * 31)) * 31;
        String chainId = this.chainId;
        int hashCode2 = (hashCode + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String walletClientType = this.walletClientType;
        int hashCode3 = (hashCode2 + (walletClientType == null ? 0 : walletClientType.hashCode())) * 31;
        String connectorType = this.connectorType;
        int hashCode4 = (hashCode3 + (connectorType == null ? 0 : connectorType.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        // The Integer times add intValue directly, which equals Integer.hashCode, so a null and a
        // 0 both add 0.
        int intValue = (hashCode4 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.intValue())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // Trace with address hash A, chain type hash C, the three strings after chainType null,
        // first time 5 and latest 7: ((31A + C)*31^4 + 5)*31 + 7. Overflow wraps as int arithmetic
        // does.
        return intValue + (latestVerifiedAt != null ? latestVerifiedAt.intValue() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExternalWalletAccount(address=");
        sb.append(this.address);
        sb.append(", chainType=");
        sb.append(this.chainType);
        sb.append(", chainId=");
        sb.append(this.chainId);
        sb.append(", walletClientType=");
        sb.append(this.walletClientType);
        sb.append(", connectorType=");
        sb.append(this.connectorType);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
