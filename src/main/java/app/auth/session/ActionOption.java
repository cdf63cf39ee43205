/*
 * Holds one linked email address as the service sends it, with optional first and latest
 * verification times. ActionOptionSerializer builds it and passes a bitmask of the elements it
 * met. Equality, hash and text form cover all three fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked email address. */
@kotlinx.serialization.Serializable
public final class ActionOption implements RpcUrlPair {
    public final String address;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public ActionOption(int seen, String address, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Bit 0 stands for address, the only required element. A mask of 6 (both times, no
        // address) fails, and the constructor never returns an object. A mask of 1 or 7 passes.
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, ActionOptionSerializer.instance.getDescriptor());
            throw null;
        }
        this.address = address;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionOption)) {
            return false;
        }
        ActionOption that = (ActionOption) other;
        // Objects.equals makes two absent (null) times match, so records that differ only in
        // missing times are equal.
        return Objects.equals(this.address, that.address) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.address, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "ActionOption(address=" + this.address + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
