/*
 * Pairs a PreparedNativeNonce with an optional formId. Through TextProvider it exposes the nonce's
 * ownerSubject as its text. equals and hashCode use value and formId only, because text is derived
 * from value.
 */
package app.wallet3;

public final class Nonce implements TextProvider {
    public final PreparedNativeNonce value;
    public final String formId;
    public final String text;

    public Nonce(PreparedNativeNonce value, String formId) {
        I4.k_2.e(value, "value");
        this.value = value;
        this.formId = formId;
        // text is read from value once, here. A null value therefore fails at construction, at the
        // latest on this dereference.
        this.text = value.ownerSubject;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Nonce)) return false;
        Nonce other = (Nonce) obj;
        if (!I4.k_2.a(this.value, other.value)) return false;
        if (!I4.k_2.a(this.formId, other.formId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.value.hashCode() * 31;
        String str = this.formId;
        // A null formId adds 0. A value of V with no formId hashes to V.hashCode() * 31.
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Nonce(value=" + this.value + ", formId=" + this.formId + ')';
    }
}
