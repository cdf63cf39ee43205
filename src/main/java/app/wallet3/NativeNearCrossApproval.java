/*
 * Immutable approval record holding order and leg ids, mode, subject, provider, address, review
 * hash, a base64 payload and an expires number. Equality and hashing use all nine fields, and
 * toString prints every one of them, the payload included.
 */
package app.wallet3;

import I4.Intrinsics;

public final class NativeNearCrossApproval {
    public final String orderId;
    public final String legId;
    public final String mode;
    public final String subject;
    public final String providerId;
    public final String address;
    public final String reviewHash;
    public final String payloadBase64;
    public final long expires;

    /**
     * Only legId, mode and subject are null-checked, while orderId, providerId, address,
     * reviewHash and payloadBase64 are stored as given.
     */
    public NativeNearCrossApproval(String orderId, String legId, String mode, String subject, String providerId, String address, String reviewHash, String payloadBase64, long expires) {
        Intrinsics.e(legId, "legId");
        Intrinsics.e(mode, "mode");
        Intrinsics.e(subject, "subject");
        this.orderId = orderId;
        this.legId = legId;
        this.mode = mode;
        this.subject = subject;
        this.providerId = providerId;
        this.address = address;
        this.reviewHash = reviewHash;
        this.payloadBase64 = payloadBase64;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeNearCrossApproval)) {
            return false;
        }
        NativeNearCrossApproval nativeNearCrossApproval = (NativeNearCrossApproval) obj;
        // The strings are compared first in declaration order and expires last, so an early
        // mismatch returns false without checking the rest.
        String orderId = nativeNearCrossApproval.orderId;
        if (!Intrinsics.a(this.orderId, orderId)) {
            return false;
        }
        if (!Intrinsics.a(this.legId, nativeNearCrossApproval.legId) || !Intrinsics.a(this.mode, nativeNearCrossApproval.mode) || !Intrinsics.a(this.subject, nativeNearCrossApproval.subject) || !Intrinsics.a(this.providerId, nativeNearCrossApproval.providerId) || !Intrinsics.a(this.address, nativeNearCrossApproval.address) || !Intrinsics.a(this.reviewHash, nativeNearCrossApproval.reviewHash) || !Intrinsics.a(this.payloadBase64, nativeNearCrossApproval.payloadBase64)) {
            return false;
        }
        if (this.expires != nativeNearCrossApproval.expires) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // orderId seeds the chain, and each later string is folded in with 31 through A.o_2.e in
        // field order. Long.hashCode(expires), which xors the high and low 32-bit halves, is added
        // last, so expires 7 adds 7.
        return Long.hashCode(this.expires) + A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(this.orderId.hashCode() * 31, 31, this.legId), 31, this.mode), 31, this.subject), 31, this.providerId), 31, this.address), 31, this.reviewHash), 31, this.payloadBase64);
    }

    @Override
    public final String toString() {
        return "NativeNearCrossApproval(orderId=" + this.orderId + ", legId=" + this.legId + ", mode=" + this.mode + ", subject=" + this.subject + ", providerId=" + this.providerId + ", address=" + this.address + ", reviewHash=" + this.reviewHash + ", payloadBase64=" + this.payloadBase64 + ", expires=" + this.expires + ")";
    }
}
