/*
 * Wraps a PreparedNativeTrade as a Labeled item whose text is the trade's ownerSubject, read once
 * at construction.
 */
package app.wallet3;

public final class TradeItem implements Labeled {
   public final PreparedNativeTrade value;
   public final String text;

   public TradeItem(PreparedNativeTrade value) {
      this.value = value;
      this.text = value.ownerSubject;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   public final PreparedNativeTrade getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TradeItem)) {
         return false;
      } else {
         TradeItem item = (TradeItem)other;
         return I4.k_2.a(this.value, item.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Trade(value=" + this.value + ")";
   }
}
