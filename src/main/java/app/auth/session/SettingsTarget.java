/*
 * Immutable record of one linked external wallet: a required address and chain type, then an
 * optional chain id, wallet client type and connector type, and two nullable integer verification
 * times. Its one constructor takes the decoder's seen mask from SettingsTargetSerializer and
 * checks the two required bits before any field is stored. equals, hashCode and toString all cover
 * the same seven fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked external wallet. */
@kotlinx.serialization.Serializable
public final class SettingsTarget implements RpcUrlPair {
    public final String address;
    public final String chainType;
    public final String chainId;
    public final String walletClientType;
    public final String connectorType;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public SettingsTarget(int seen, String address, String chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Mask 3 covers bits 0 and 1, address and chain type. seen 67 (bits 0, 1 and 6) gives 67 &
        // 3 = 3 and passes, but seen 1 gives 1 and fails because chain type is missing.
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, SettingsTargetSerializer.instance.getDescriptor());
            // Throwing here means no instance is built when a required bit is missing, even if the
            // call above returns.
            throw null;
        }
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
        if (!(other instanceof SettingsTarget)) {
            return false;
        }
        SettingsTarget that = (SettingsTarget) other;
        return Objects.equals(this.address, that.address) && Objects.equals(this.chainType, that.chainType) && Objects.equals(this.chainId, that.chainId) && Objects.equals(this.walletClientType, that.walletClientType) && Objects.equals(this.connectorType, that.connectorType) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.address, this.chainType, this.chainId, this.walletClientType, this.connectorType, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "SettingsTarget(address=" + this.address + ", chainType=" + this.chainType + ", chainId=" + this.chainId + ", walletClientType=" + this.walletClientType + ", connectorType=" + this.connectorType + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
