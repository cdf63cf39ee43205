/*
 * Immutable record of one linked phone number with two nullable integer verification times. It is
 * built only through the decoder constructor that WalletSuccessSerializer calls. equals, hashCode
 * and toString all use the same three fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked phone number. */
@kotlinx.serialization.Serializable
public final class WalletSuccess implements RpcUrlPair {
    public final String number;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public WalletSuccess(int seen, String number, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Bit 0 stands for the required number. seen 6 (both times, no number) gives 6 & 1 = 0 and
        // fails, while seen 1 passes.
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, WalletSuccessSerializer.instance.getDescriptor());
            // Throwing keeps construction from completing after a failed check.
            throw null;
        }
        this.number = number;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletSuccess)) {
            return false;
        }
        WalletSuccess that = (WalletSuccess) other;
        return Objects.equals(this.number, that.number) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.number, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "WalletSuccess(number=" + this.number + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
