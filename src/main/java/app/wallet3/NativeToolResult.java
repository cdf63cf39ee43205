/*
 * Wraps one NativeForm, using only form for equality and hashing, while toString always reports
 * openUrl and telegram as null. form must be non-null, because equals and hashCode call it
 * directly.
 */
package app.wallet3;

public final class NativeToolResult {
   public final NativeForm form;

   public NativeToolResult(NativeForm nativeForm) {
      this.form = nativeForm;
   }

   @Override
   public boolean equals(Object object) {
      boolean v;
      if (this != object) {
         if (object instanceof NativeToolResult && this.form.equals(((NativeToolResult)object).form)) {
            v = true;
         } else {
            v = false;
         }
      } else {
         v = true;
      }

      return v;
   }

   @Override
   public int hashCode() {
      // For example, a form hash of 2 gives 1922.
      return this.form.hashCode() * 961;
   }

   @Override
   public String toString() {
      return "NativeToolResult(form=" + this.form + ", openUrl=" + null + ", telegram=" + null + ")";
   }
}
