/*
 * UiAction asking for the form with the given id to be submitted. formId is passed to I4.k_2.e.
 * equals compares it through I4.k_2.a, and hashCode is formId's own hash.
 */
package app.wallet3;

public final class SubmitForm implements UiAction {
    public final String formId;

    public SubmitForm(String formId) {
        I4.k_2.e(formId, "formId");
        this.formId = formId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitForm)) {
            return false;
        }
        if (!I4.k_2.a(this.formId, ((SubmitForm) obj).formId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.formId.hashCode();
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("SubmitForm(formId="), this.formId, ")");
    }
}
