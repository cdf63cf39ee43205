/*
 * Immutable content of a confirmation review: id, title, display lines, optional warning,
 * confirm-button label, and whether confirming is allowed. A mask constructor supplies the default
 * label, and disableConfirm produces the same review with confirming turned off.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.List;

import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class Review {
   public final String id;
   public final String title;
   public final List lines;
   public final String warning;
   public final String confirmLabel;
   public final boolean canConfirm;

   // Bit 0x10 of the mask selects the default confirm label.
   public Review(String id, String title, ArrayList lines, String warning, String confirmLabel, boolean canConfirm, int mask) {
      // With bit 0x10 set the passed label is ignored; no other mask bit has any effect here.
      this(id, title, lines, warning, (mask & 0x10) != 0 ? "Confirm transaction" : confirmLabel, canConfirm);
   }

   /**
    * id, title and confirmLabel throw on null. lines and warning are not checked, so a review may
    * be built with null lines.
    */
   public Review(String id, String title, List lines, String warning, String confirmLabel, boolean canConfirm) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(confirmLabel, "confirmLabel");
      this.id = id;
      this.title = title;
      // The list is stored by reference, so later changes to it show through this review.
      this.lines = lines;
      this.warning = warning;
      this.confirmLabel = confirmLabel;
      this.canConfirm = canConfirm;
   }

   /**
    * Copies every field and forces canConfirm to false. Unlike the constructor it also rejects
    * null lines, so disabling a review built with null lines throws.
    */
   public static Review disableConfirm(Review review) {
      String id = review.id;
      String title = review.title;
      List lines = review.lines;
      String warning = review.warning;
      String confirmLabel = review.confirmLabel;
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(lines, "lines");
      Intrinsics.checkNotNullParameter(confirmLabel, "confirmLabel");
      return new Review(id, title, lines, warning, confirmLabel, false);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Review)) {
         return false;
      } else {
         Review review = (Review) other;
         if (!Intrinsics.areEqual(this.id, review.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, review.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lines, review.lines)) {
            return false;
         } else if (!Intrinsics.areEqual(this.warning, review.warning)) {
            return false;
         } else if (!Intrinsics.areEqual(this.confirmLabel, review.confirmLabel)) {
            return false;
         } else {
            return this.canConfirm == review.canConfirm;
         }
      }
   }

   @Override
   public final int hashCode() {
      int titleHash = DataClassSupport.hashAdd(this.id.hashCode() * 31, 31, this.title);
      int linesHash = StringFunctions.hashList(this.lines, titleHash, 31);
      String warning = this.warning;
      // A null warning contributes 0; the label and then canConfirm are folded in after it.
      return StringFunctions.hashBoolean(DataClassSupport.hashAdd((linesHash + (warning == null ? 0 : warning.hashCode())) * 31, 31, this.confirmLabel), 31, this.canConfirm);
   }

   @Override
   public final String toString() {
      // The text always ends with error=null, whatever the fields hold.
      return "NativeReview(id="
         + this.id
         + ", title="
         + this.title
         + ", lines="
         + this.lines
         + ", warning="
         + this.warning
         + ", confirmLabel="
         + this.confirmLabel
         + ", canConfirm="
         + this.canConfirm
         + ", error=null)";
   }
}
