/*
 * Holds seven values as an immutable value object with field-by-field equality. equals, hashCode
 * and toString all cover the same seven fields, so two instances with equal fields compare equal
 * and hash alike. Only transferId and subject pass through the constructor's parameter checks; the
 * other strings are stored as given.
 */
package app.wallet3;

import auth.JsonBuilder;
import intrinsics.Checks;

public final class NativeNearApproval {
    public final String transferId;
    public final String subject;
    public final String providerId;
    public final String address;
    public final String reviewHash;
    public final String payloadBase64;
    /**
     * Stored as a plain long, with no unit enforced here.
     */
    public final long expires;

    public NativeNearApproval(String transferId, String subject, String providerId, String address, String reviewHash, String payloadBase64, long expires) {
        Checks.checkParameter(transferId, "transferId");
        Checks.checkParameter(subject, "subject");
        this.transferId = transferId;
        this.subject = subject;
        this.providerId = providerId;
        this.address = address;
        this.reviewHash = reviewHash;
        this.payloadBase64 = payloadBase64;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeNearApproval)) {
            return false;
        }
        NativeNearApproval other2 = (NativeNearApproval) other;
        // Strings are compared through Checks.areEqual, while expires is compared numerically, so
        // a difference in any single field makes the objects unequal.
        if (!Checks.areEqual(this.transferId, other2.transferId) || !Checks.areEqual(this.subject, other2.subject) || !Checks.areEqual(this.providerId, other2.providerId) || !Checks.areEqual(this.address, other2.address) || !Checks.areEqual(this.reviewHash, other2.reviewHash) || !Checks.areEqual(this.payloadBase64, other2.payloadBase64) || this.expires != other2.expires) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // transferId.hashCode() is called directly and relies on the constructor's check. The
        // other strings are folded in through JsonBuilder.mixHash with multiplier 31, and expires
        // is added last. Long.hashCode XORs the high and low 32 bits, so expires 1L<<32
        // contributes 1.
        return Long.hashCode(this.expires) + JsonBuilder.mixHash(JsonBuilder.mixHash(JsonBuilder.mixHash(JsonBuilder.mixHash(JsonBuilder.mixHash(this.transferId.hashCode() * 31, 31, this.subject), 31, this.providerId), 31, this.address), 31, this.reviewHash), 31, this.payloadBase64);
    }

    @Override
    public final String toString() {
        // Prints every field in full, including payloadBase64 and reviewHash.
        return "NativeNearApproval(transferId=" + this.transferId + ", subject=" + this.subject + ", providerId=" + this.providerId + ", address=" + this.address + ", reviewHash=" + this.reviewHash + ", payloadBase64=" + this.payloadBase64 + ", expires=" + this.expires + ")";
    }
}
