/*
 * Immutable value holding an asset's id, label, symbol and network. equals compares all four
 * fields, and network is compared by reference.
 */
package app.wallet3;

public final class OfficialAsset {
   public final String id;
   public final String label;
   public final Network2 network;
   public final String symbol;

   public OfficialAsset(String id, String label, String symbol, Network2 network) {
      // Only label goes through I4.k_2.e, but hashCode also dereferences id, network and symbol,
      // so all four must be non-null before it is called.
      I4.k_2.e(label, "label");
      this.id = id;
      this.label = label;
      this.network = network;
      this.symbol = symbol;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OfficialAsset(id=");
      builder.append(this.id);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", network=");
      builder.append(this.network);
      builder.append(", symbol=");
      builder.append(this.symbol);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      int idHash = this.id.hashCode();
      int labelHash = this.label.hashCode();
      int networkHash = this.network.hashCode();
      // Fields are combined in the order id, label, network, symbol. For example, hashes 1, 2, 3,
      // 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return ((idHash * 31 + labelHash) * 31 + networkHash) * 31 + this.symbol.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OfficialAsset)) {
         return false;
      } else {
         OfficialAsset that = (OfficialAsset)other;
         if (!I4.k_2.a(this.id, that.id)) {
            return false;
         } else if (!I4.k_2.a(this.label, that.label)) {
            return false;
         } else if (this.network != that.network) {
            return false;
         } else {
            return I4.k_2.a(this.symbol, that.symbol);
         }
      }
   }
}
