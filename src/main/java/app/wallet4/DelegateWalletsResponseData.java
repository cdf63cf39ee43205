/*
 * Holds the boolean outcome of a wallet delegation reply, built by its serializer and compared,
 * hashed and printed by that flag.
 */
package app.wallet4;

import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class DelegateWalletsResponseData {
   public static final DelegateWalletsResponseDataCompanion Companion = new DelegateWalletsResponseDataCompanion();
   public final boolean success;

   /**
    * Bit 1 of seen marks that success was decoded. Without it the missing-field error is raised,
    * so an absent field can't pass as the default false.
    */
   public DelegateWalletsResponseData(int seen, boolean success) {
      if(1 != (seen & 1)) {
         a0_2.throwMissingFieldException(seen, 1, DelegateWalletsResponseDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.success = success;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof DelegateWalletsResponseData)) {
         return false;
      }

      DelegateWalletsResponseData data = (DelegateWalletsResponseData)other;
      return this.success == data.success;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.success);
   }

   @Override
   public String toString() {
      return "DelegateWalletsResponseData(success=" + this.success + ")";
   }
}
