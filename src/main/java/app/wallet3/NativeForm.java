/*
 * Holds a whole form: id, title, optional description, fields, summary, submit label, a can-submit
 * flag, optional message and error, and through the eleven-argument constructor a footnote and a
 * googleAvailable flag. The nine-argument constructor sets footnote to null and googleAvailable to
 * false. equals, hashCode and toString cover only the first nine properties, so forms that differ
 * only in footnote or googleAvailable are equal.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.List;

public final class NativeForm {
    public final String id;
    public final String title;
    public final String description;
    public final List fields;
    public final List summary;
    public final String submitLabel;
    public final boolean canSubmit;
    public final String message;
    public final String error;
    public final String footnote;
    public final boolean googleAvailable;

    public NativeForm(String id, String title, String description, List fields, List summary, String submitLabel, boolean canSubmit, String message, String error) {
        this(id, title, description, fields, summary, submitLabel, canSubmit, message, error, null, false);
    }

    /** A sign-in form also carries the note under its buttons and whether Google sign-in is offered. */
    public NativeForm(String id, String title, String description, List fields, List summary, String submitLabel, boolean canSubmit, String message, String error, String footnote, boolean googleAvailable) {
        // description, message, error and footnote may be null and are not passed to I4.k_2.e. The
        // other five references are.
        I4.k_2.e(id, "id");
        I4.k_2.e(title, "title");
        I4.k_2.e(fields, "fields");
        I4.k_2.e(summary, "summary");
        I4.k_2.e(submitLabel, "submitLabel");
        this.id = id;
        this.title = title;
        this.description = description;
        this.fields = fields;
        this.summary = summary;
        this.submitLabel = submitLabel;
        this.canSubmit = canSubmit;
        this.message = message;
        this.error = error;
        this.footnote = footnote;
        this.googleAvailable = googleAvailable;
    }

    // Bits of mask select which arguments take the current value instead of the given one.
    public static NativeForm copy(NativeForm nativeForm, ArrayList newFields, List newSummary, boolean newCanSubmit, String newMessage, String newError, int mask) {
        // id, title and description are always read from the source. The mask bits decide only
        // fields, summary, submitLabel, canSubmit, message and error.
        String id = nativeForm.id;
        String title = nativeForm.title;
        String description = nativeForm.description;
        List fields = (mask & 8) != 0 ? nativeForm.fields : newFields;
        List summary = (mask & 16) != 0 ? nativeForm.summary : newSummary;
        // Without bit 32 the submit label becomes the constant "Verify code" and no parameter
        // supplies it, so mask 0 relabels the form. Example: mask 424 (bits 8, 32, 128 and 256)
        // keeps the source's fields, label, message and error and takes only newSummary and
        // newCanSubmit.
        String submitLabel = (mask & 32) != 0 ? nativeForm.submitLabel : "Verify code";
        boolean canSubmit = (mask & 64) != 0 ? nativeForm.canSubmit : newCanSubmit;
        String message = (mask & 128) != 0 ? nativeForm.message : newMessage;
        String error = (mask & 256) != 0 ? nativeForm.error : newError;
        nativeForm.getClass();
        I4.k_2.e(id, "id");
        I4.k_2.e(title, "title");
        I4.k_2.e(fields, "fields");
        I4.k_2.e(summary, "summary");
        I4.k_2.e(submitLabel, "submitLabel");
        // footnote and googleAvailable are carried over from the source through the
        // eleven-argument constructor, so a copy keeps them even though equals ignores them.
        return new NativeForm(id, title, description, fields, summary, submitLabel, canSubmit, message, error, nativeForm.footnote, nativeForm.googleAvailable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeForm)) {
            return false;
        }
        NativeForm nativeForm = (NativeForm) obj;
        if (!I4.k_2.a(this.id, nativeForm.id)) {
            return false;
        }
        if (!I4.k_2.a(this.title, nativeForm.title)) {
            return false;
        }
        if (!I4.k_2.a(this.description, nativeForm.description)) {
            return false;
        }
        if (!I4.k_2.a(this.fields, nativeForm.fields)) {
            return false;
        }
        if (!I4.k_2.a(this.summary, nativeForm.summary)) {
            return false;
        }
        if (!I4.k_2.a(this.submitLabel, nativeForm.submitLabel)) {
            return false;
        }
        if (this.canSubmit != nativeForm.canSubmit) {
            return false;
        }
        if (!I4.k_2.a(this.message, nativeForm.message)) {
            return false;
        }
        if (!I4.k_2.a(this.error, nativeForm.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, title, description, fields, summary, submitLabel, canSubmit, message and error
        // in that order with multiplier 31, with 0 for each null string. The lists go through
        // n0.F_2.e and canSubmit through n0.F_2.d.
        int iE = A.o_2.e(this.id.hashCode() * 31, 31, this.title);
        String str = this.description;
        int iHashCode = (iE + (str == null ? 0 : str.hashCode())) * 31;
        int iFields = n0.F_2.e(this.fields, iHashCode, 31);
        int iD = n0.F_2.d(A.o_2.e(n0.F_2.e(this.summary, iFields, 31), 31, this.submitLabel), 31, this.canSubmit);
        String str2 = this.message;
        int iMessage = (iD + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.error;
        return iMessage + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeForm(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", fields=");
        sb.append(this.fields);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", submitLabel=");
        sb.append(this.submitLabel);
        sb.append(", canSubmit=");
        sb.append(this.canSubmit);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", error=");
        return A.o_2.q(sb, this.error, ")");
    }

    // Bits of mask select which arguments fall back to their defaults.
    public NativeForm(String id, String title, String description, List fields, List summary, String submitLabel, boolean canSubmit, String message, String error, int mask) {
        // Bits 1 and 2 are never tested. Bit 4 gives a null description, bits 8 and 16 give
        // u4.t_2.i, bit 32 gives a constant label, bit 64 gives false, and bits 128 and 256 give
        // null. Mask 504 (bits 8 through 256) keeps only the given id, title and description. This
        // constructor delegates to the nine-argument one, so footnote is null and googleAvailable
        // false.
        this(id, title, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? u4.t_2.i : fields, (mask & 16) != 0 ? u4.t_2.i : summary, (mask & 32) != 0 ? "Review" : submitLabel, (mask & 64) != 0 ? false : canSubmit, (mask & 128) != 0 ? null : message, (mask & 256) != 0 ? null : error);
    }
}
