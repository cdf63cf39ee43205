/*
 * Holds one wallet address as an AccountFormStore value whose equality, hash and text form all
 * come from that address alone.
 */
package app.wallet4;

import I4.Intrinsics;
import auth.JsonBuilder;

public final class Connected implements AccountFormStore {
   public final String walletAddress;

   public Connected(String walletAddress) {
      this.walletAddress = walletAddress;
   }

   /**
    * Equal only to another Connected whose address matches under Intrinsics.areEqual; every other
    * object, null included, gives false.
    */
   @Override
   public boolean equals(Object other) {
      if(other instanceof Connected) {
         String otherAddress = ((Connected)other).walletAddress;
         if(Intrinsics.areEqual(this.walletAddress, otherAddress)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Hashing calls a method on the address, so it needs a non-null address.
    */
   @Override
   public int hashCode() {
      return this.walletAddress.hashCode();
   }

   @Override
   public String toString() {
      return JsonBuilder.concat(new StringBuilder("Connected(walletAddress="), this.walletAddress, ")");
   }
}
