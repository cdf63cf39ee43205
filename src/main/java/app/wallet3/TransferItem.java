/*
 * Wraps a PreparedNativeTransfer as a Labeled item whose text is the transfer's ownerSubject, read
 * once at construction.
 */
package app.wallet3;

public final class TransferItem implements Labeled {
   public final PreparedNativeTransfer value;
   public final String text;

   public TransferItem(PreparedNativeTransfer value) {
      this.value = value;
      this.text = value.ownerSubject;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   public final PreparedNativeTransfer getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferItem)) {
         return false;
      } else {
         TransferItem item = (TransferItem)other;
         return I4.k_2.a(this.value, item.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Transfer(value=" + this.value + ")";
   }
}
