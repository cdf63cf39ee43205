/*
 * Immutable value naming a market by network, address, period and an optional pool. Equality and
 * hashing cover all four fields, and the string form is prefixed NativeToolMarket.
 */
package app.wallet3;

public final class ToolMarket {
   public final Network2 network;
   public final String address;
   public final String period;
   public final String pool;

   public ToolMarket(String address, String period, String pool, Network2 network) {
      // Only network goes through I4.k_2.e. address and period are dereferenced in hashCode, so
      // they must be non-null; pool is the one field allowed to be null.
      I4.k_2.e(network, "network");
      this.network = network;
      this.address = address;
      this.period = period;
      this.pool = pool;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NativeToolMarket(network=");
      builder.append(this.network);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", period=");
      builder.append(this.period);
      builder.append(", pool=");
      builder.append(this.pool);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      int networkHash = this.network.hashCode();
      int addressHash = this.address.hashCode();
      int periodHash = this.period.hashCode();
      String pool = this.pool;
      int poolHash;
      // A null pool contributes 0 to the hash instead of being dereferenced.
      if (pool == null) {
         poolHash = 0;
      } else {
         poolHash = pool.hashCode();
      }

      // For example, hashes 1, 2, 3 and a null pool give ((1*31+2)*31+3)*31+0 = 31806.
      return ((networkHash * 31 + addressHash) * 31 + periodHash) * 31 + poolHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToolMarket)) {
         return false;
      } else {
         ToolMarket that = (ToolMarket)other;
         // network is compared by reference; address, period and pool go through I4.k_2.a.
         if (this.network != that.network) {
            return false;
         } else if (!I4.k_2.a(this.address, that.address)) {
            return false;
         } else if (!I4.k_2.a(this.period, that.period)) {
            return false;
         } else {
            return I4.k_2.a(this.pool, that.pool);
         }
      }
   }
}
