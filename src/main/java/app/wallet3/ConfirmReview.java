/*
 * Immutable value carrying one review id; its equality, hash and string form all depend on that id
 * alone.
 */
package app.wallet3;

public final class ConfirmReview implements UiAction {
   public final String reviewId;

   public ConfirmReview(String reviewId) {
      // hashCode calls reviewId.hashCode() directly, so the id must be non-null. It is passed
      // through I4.k_2.e before being stored.
      I4.k_2.e(reviewId, "reviewId");
      this.reviewId = reviewId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfirmReview(reviewId=");
      builder.append(this.reviewId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      return this.reviewId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfirmReview)) {
         return false;
      } else {
         ConfirmReview that = (ConfirmReview)other;
         return I4.k_2.a(this.reviewId, that.reviewId);
      }
   }
}
