/*
 * Immutable pair of an option value and its display label, each passed to I4.k_2.e with its own
 * name.
 */
package app.wallet3;

public final class FormOption {
    public final String value;
    public final String label;

    public FormOption(String value, String label) {
        I4.k_2.e(value, "value");
        I4.k_2.e(label, "label");
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormOption)) {
            return false;
        }
        FormOption formOption = (FormOption) obj;
        // equals compares value first and then label through I4.k_2.a, so two options with the
        // same label but different values are different.
        if (!I4.k_2.a(this.value, formOption.value)) {
            return false;
        }
        if (!I4.k_2.a(this.label, formOption.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Value's hash times 31 plus label's hash. For value "a" (97) and label "b" (98) this
        // gives 97 * 31 + 98 = 3105.
        return this.label.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FormOption(value=");
        sb.append(this.value);
        sb.append(", label=");
        return A.o_2.q(sb, this.label, ")");
    }
}
