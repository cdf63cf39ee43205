/*
 * Wraps a received WalletMessage as the successful ConnectResult, comparing and hashing by that
 * message.
 */
package app.wallet4;

import I4.Intrinsics;

public final class Success implements ConnectResult {
   public final WalletMessage value;

   public Success(WalletMessage value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof Success) {
         WalletMessage otherValue = ((Success)other).value;
         if(Intrinsics.areEqual(this.value, otherValue)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // A null message hashes to 0. This matches equals, where Intrinsics.areEqual treats two
      // null-wrapping instances as equal.
      WalletMessage value = this.value;
      if(value == null) {
         return 0;
      }

      return value.hashCode();
   }

   @Override
   public String toString() {
      return "Success(value=" + this.value + ")";
   }
}
