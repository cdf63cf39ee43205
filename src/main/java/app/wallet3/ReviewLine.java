/*
 * A non-null label and value pair whose equality, hash and text are built from both strings.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;
import auth.JsonBuilder;

public final class ReviewLine {
   public final String label;
   public final String value;

   public ReviewLine(String label, String value) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(value, "value");
      this.label = label;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ReviewLine)) {
            return false;
         }

         ReviewLine that = (ReviewLine)other;
         if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is label hash × 31 + value hash. For example, label "a" (97) and value "b" (98)
      // give 97 × 31 + 98 = 3105.
      int labelHash = this.label.hashCode() * 31;
      return this.value.hashCode() + labelHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ReviewLine(label=");
      builder.append(this.label);
      builder.append(", value=");
      // Prints in the form ReviewLine(label=…, value=…).
      return JsonBuilder.finish(builder, this.value, ")");
   }
}
