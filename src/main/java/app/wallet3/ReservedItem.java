/*
 * Wraps a PreparedNativeSchedule as a Labeled item whose text is the schedule's ownerSubject, read
 * once at construction.
 */
package app.wallet3;

public final class ReservedItem implements Labeled {
   public final PreparedNativeSchedule value;
   public final String text;

   public ReservedItem(PreparedNativeSchedule value) {
      this.value = value;
      this.text = value.ownerSubject;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   public final PreparedNativeSchedule getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReservedItem)) {
         return false;
      } else {
         ReservedItem item = (ReservedItem)other;
         return I4.k_2.a(this.value, item.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Reserved(value=" + this.value + ")";
   }
}
