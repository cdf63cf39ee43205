/*
 * Wraps a PreparedNativeNonce together with a form id and a state string so it can be listed
 * through Labeled. It gives the three wrapped values value semantics for equality and hashing.
 */
package app.wallet3;

/**
 * The key is value.ownerSubject, read once in the constructor. key is left out of equals and hashCode,
 * which use value, formId and state.
 */
public final class Nonce2 implements Labeled {
    public final PreparedNativeNonce value;
    public final String formId;
    public final String state;
    public final String key;

    public Nonce2(PreparedNativeNonce value, String formId, String state) {
        I4.k_2.e(value, "value");
        this.value = value;
        this.formId = formId;
        this.state = state;
        key = value.ownerSubject;
    }

    @Override
    public final String getText() {
        return key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Nonce2)) {
            return false;
        }
        Nonce2 nonce = (Nonce2) other;
        PreparedNativeNonce value = nonce.value;
        if (!I4.k_2.a(this.value, value)) {
            return false;
        }
        if (!I4.k_2.a(formId, nonce.formId)) {
            return false;
        }
        if (!I4.k_2.a(state, nonce.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // formId contributes 0 when null, but state has no such branch, so hashCode needs a
        // non-null state.
        int result = value.hashCode() * 31;
        String formId = this.formId;
        int withFormId = (result + (formId == null ? 0 : formId.hashCode())) * 31;
        // Worked example: value hash 1, formId null and state "a" (hash 97) give (1*31 + 0)*31 =
        // 961, plus 97, which is 1058.
        return state.hashCode() + withFormId;
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("Nonce(value=").append(value).append(", formId=").append(formId)
                .append(", state="), state, ")");
    }
}
