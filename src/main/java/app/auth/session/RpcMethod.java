/*
 * Immutable record of one linked account with a required subject, an optional username and name,
 * and two nullable integer verification times. It is filled only through the decoder constructor
 * that RpcMethodSerializer calls. Equality, hash and text form are all built from the same five
 * fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked Twitter account. */
@kotlinx.serialization.Serializable
public final class RpcMethod implements RpcUrlPair {
    public final String subject;
    public final String username;
    public final String name;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public RpcMethod(int seen, String subject, String username, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Only bit 0, the required subject, is tested. seen 1 passes with every optional field
        // absent, while seen 30 (bits 1 to 4 only) gives 30 & 1 = 0 and fails.
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, RpcMethodSerializer.instance.getDescriptor());
            // The throw keeps the constructor from finishing if the call above returns.
            throw null;
        }
        this.subject = subject;
        this.username = username;
        this.name = name;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RpcMethod)) {
            return false;
        }
        RpcMethod that = (RpcMethod) other;
        return Objects.equals(this.subject, that.subject) && Objects.equals(this.username, that.username) && Objects.equals(this.name, that.name) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.subject, this.username, this.name, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "RpcMethod(subject=" + this.subject + ", username=" + this.username + ", name=" + this.name + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
