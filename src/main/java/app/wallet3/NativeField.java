/*
 * Describes one form field: id, label, current value, FieldType, list of options, optional
 * supporting text and error, and an enabled flag. copy builds a new field from an existing one,
 * and the masked constructor fills defaults. equals and hashCode cover all eight properties.
 */
package app.wallet3;

import java.util.List;

public final class NativeField {
    public final String id;
    public final String label;
    public final String value;
    public final FieldType kind;
    public final List options;
    public final String supportingText;
    public final String error;
    public final boolean enabled;

    public NativeField(String id, String label, String value, FieldType kind, List options, String supportingText, String error, boolean enabled) {
        I4.k_2.e(id, "id");
        I4.k_2.e(label, "label");
        I4.k_2.e(value, "value");
        I4.k_2.e(kind, "kind");
        I4.k_2.e(options, "options");
        this.id = id;
        this.label = label;
        this.value = value;
        this.kind = kind;
        this.options = options;
        this.supportingText = supportingText;
        this.error = error;
        this.enabled = enabled;
    }

    // Bit 4 keeps the current value; bit 128 keeps the enabled flag, otherwise the copy is disabled.
    public static NativeField copy(NativeField nativeField, String newValue, int mask) {
        boolean enabled;
        // Worked cases: copy(f, "42", 0) gives value "42" and enabled false, even when f was
        // enabled. copy(f, "42", 132), which sets bits 4 and 128, keeps both f's value and f's
        // flag, so "42" is ignored.
        if ((mask & 4) != 0) {
            newValue = nativeField.value;
        }
        String value = newValue;
        if ((mask & 128) != 0) {
            enabled = nativeField.enabled;
        } else {
            enabled = false;
        }
        // id, label, kind, options, supportingText and error always come from the source. The
        // options list reference is handed on as is, so source and copy share it.
        String id = nativeField.id;
        I4.k_2.e(id, "id");
        String label = nativeField.label;
        I4.k_2.e(label, "label");
        I4.k_2.e(value, "value");
        FieldType kind = nativeField.kind;
        I4.k_2.e(kind, "kind");
        List options = nativeField.options;
        I4.k_2.e(options, "options");
        return new NativeField(id, label, value, kind, options, nativeField.supportingText, nativeField.error, enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeField)) {
            return false;
        }
        NativeField nativeField = (NativeField) obj;
        if (!I4.k_2.a(this.id, nativeField.id)) {
            return false;
        }
        if (!I4.k_2.a(this.label, nativeField.label)) {
            return false;
        }
        if (!I4.k_2.a(this.value, nativeField.value)) {
            return false;
        }
        // kind is matched by identity with != rather than through I4.k_2.a.
        if (this.kind != nativeField.kind) {
            return false;
        }
        if (!I4.k_2.a(this.options, nativeField.options)) {
            return false;
        }
        if (!I4.k_2.a(this.supportingText, nativeField.supportingText)) {
            return false;
        }
        if (!I4.k_2.a(this.error, nativeField.error)) {
            return false;
        }
        if (this.enabled != nativeField.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the properties in declaration order with multiplier 31. supportingText and error
        // add 0 when null. enabled is added last through Boolean.hashCode, which gives 1231 for
        // true and 1237 for false.
        int iE = A.o_2.e(A.o_2.e(this.id.hashCode() * 31, 31, this.label), 31, this.value);
        int iE2 = n0.F_2.e(this.options, (this.kind.hashCode() + iE) * 31, 31);
        String str = this.supportingText;
        int iHashCode = (iE2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.error;
        return Boolean.hashCode(this.enabled) + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "NativeField(id=" + this.id + ", label=" + this.label + ", value=" + this.value + ", kind=" + this.kind + ", options=" + this.options + ", supportingText=" + this.supportingText + ", error=" + this.error + ", enabled=" + this.enabled + ")";
    }

    // Bits of mask select which arguments fall back to their defaults.
    public NativeField(String id, String label, String value, FieldType fieldType, List options, String supportingText, String error, boolean enabled, int mask) {
        // Bits 1 and 2 are never tested, so id and label are always the ones given. Example: mask
        // 196 (bits 4, 64 and 128) gives value "", error null and enabled true, and keeps the
        // given kind, options and supportingText.
        this(id, label, (mask & 4) != 0 ? "" : value, (mask & 8) != 0 ? FieldType.Text : fieldType, (mask & 16) != 0 ? u4.t_2.i : options, (mask & 32) != 0 ? null : supportingText, (mask & 64) != 0 ? null : error, (mask & 128) != 0 ? true : enabled);
    }

    // The names the Kotlin code reads.
    public final String getKey() {
        // getKey, getType and getHelpText return id, kind and supportingText under other names.
        return this.id;
    }

    public final FieldType getType() {
        return this.kind;
    }

    public final String getHelpText() {
        return this.supportingText;
    }
}
