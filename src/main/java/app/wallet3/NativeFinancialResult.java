/*
 * Immutable result with a required message and an optional Review and NativeForm. Equality,
 * hashing and toString cover all three fields, and the shorter constructors leave the optional
 * parts null.
 */
package app.wallet3;

import I4.Intrinsics;

public final class NativeFinancialResult {
    public final String message;
    public final Review review;
    public final NativeForm form;

    /**
     * Bit 2 of mask forces review to null and bit 4 forces form to null, whatever was passed. Mask
     * 6 drops both, and mask 0 keeps both.
     */
    public NativeFinancialResult(String message, Review review, NativeForm nativeForm, int mask) {
        Intrinsics.e(message, "message");
        review = (mask & 2) != 0 ? null : review;
        nativeForm = (mask & 4) != 0 ? null : nativeForm;
        this.message = message;
        this.review = review;
        this.form = nativeForm;
    }

    /**
     * Mask 6 leaves this result with only a message.
     */
    public NativeFinancialResult(String message) {
        this(message, null, null, 6);
    }

    /**
     * Mask 4 keeps the review and nulls the form.
     */
    public NativeFinancialResult(String message, Review review) {
        this(message, review, null, 4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeFinancialResult)) {
            return false;
        }
        NativeFinancialResult nativeFinancialResult = (NativeFinancialResult) obj;
        return Intrinsics.a(this.message, nativeFinancialResult.message) && Intrinsics.a(this.review, nativeFinancialResult.review) && Intrinsics.a(this.form, nativeFinancialResult.form);
    }

    @Override
    public final int hashCode() {
        // Null optional fields hash as 0, so a message-only result hashes to message.hashCode() *
        // 961.
        int messageHash = this.message.hashCode() * 31;
        Review review = this.review;
        int reviewHash = (messageHash + (review == null ? 0 : review.hashCode())) * 31;
        NativeForm nativeForm = this.form;
        return reviewHash + (nativeForm != null ? nativeForm.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NativeFinancialResult(message=" + this.message + ", review=" + this.review + ", form=" + this.form + ")";
    }
}
