/*
 * Holds one linked Google account as the service sends it: a required subject plus optional email,
 * name, and first and latest verification times. KeyContinuationSerializer builds it and passes a
 * bitmask of the elements it met. Equality, hash and text form use all five fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked Google account. */
@kotlinx.serialization.Serializable
public final class KeyContinuation implements RpcUrlPair {
    public final String subject;
    public final String email;
    public final String name;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public KeyContinuation(int seen, String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Bit 0, subject, is the only required one. A mask of 30 (every element but subject)
        // fails, and no object is returned. A mask of 1 or 31 passes.
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, KeyContinuationSerializer.instance.getDescriptor());
            throw null;
        }
        this.subject = subject;
        this.email = email;
        this.name = name;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyContinuation)) {
            return false;
        }
        KeyContinuation that = (KeyContinuation) other;
        // Every field is compared with Objects.equals, so null optional fields match each other.
        return Objects.equals(this.subject, that.subject) && Objects.equals(this.email, that.email) && Objects.equals(this.name, that.name) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // The hash covers the same five fields as equals, which keeps the two consistent.
        return Objects.hash(this.subject, this.email, this.name, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "KeyContinuation(subject=" + this.subject + ", email=" + this.email + ", name=" + this.name + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
