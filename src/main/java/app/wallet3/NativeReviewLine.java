/*
 * Immutable label/value pair of strings for a review line, compared, hashed and printed by both
 * fields.
 */
package app.wallet3;

public final class NativeReviewLine {
    public final String label;
    public final String value;

    public NativeReviewLine(String label, String value) {
        I4.k_2.e(label, "label");
        I4.k_2.e(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeReviewLine)) {
            return false;
        }
        NativeReviewLine that = (NativeReviewLine) other;
        return I4.k_2.a(this.label, that.label) && I4.k_2.a(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        // The hash is label's hash times 31 plus value's hash. For example, label "a" (97) and
        // value "b" (98) give 97*31+98 = 3105, while label "b" and value "a" give 98*31+97 = 3135.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeReviewLine(label=");
        sb.append(this.label);
        sb.append(", value=");
        return A.o_2.q(sb, this.value, ")");
    }
}
