/*
 * UiAction naming a form, a field within it and the new text for that field. All three are passed
 * to I4.k_2.e, so an empty value is a string, not null.
 */
package app.wallet3;

public final class SetField implements UiAction {
    public final String formId;
    public final String fieldId;
    public final String value;

    public SetField(String formId, String fieldId, String value) {
        I4.k_2.e(formId, "formId");
        I4.k_2.e(fieldId, "fieldId");
        I4.k_2.e(value, "value");
        this.formId = formId;
        this.fieldId = fieldId;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetField)) {
            return false;
        }
        SetField setField = (SetField) obj;
        // Checks formId, then fieldId, then value, so a mismatch in an earlier one ends the test
        // at once.
        if (!I4.k_2.a(this.formId, setField.formId)) {
            return false;
        }
        if (!I4.k_2.a(this.fieldId, setField.fieldId)) {
            return false;
        }
        if (!I4.k_2.a(this.value, setField.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from formId's hash times 31, folds in fieldId through A.o_2.e, and adds value's
        // hash last, so every field that equals checks also affects the hash.
        return this.value.hashCode() + A.o_2.e(this.formId.hashCode() * 31, 31, this.fieldId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetField(formId=");
        sb.append(this.formId);
        sb.append(", fieldId=");
        sb.append(this.fieldId);
        sb.append(", value=");
        return A.o_2.q(sb, this.value, ")");
    }
}
