/*
 * Carries the public key returned when a Solana wallet is created. Its serializer builds it from
 * decoded fields, and it is compared, hashed and printed by that key.
 */
package app.wallet4;

import I4.Intrinsics;
import auth.JsonBuilder;
import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class CreateSolanaWalletResponseData {
   /**
    * Shared companion whose serializer() returns the single serializer instance for this type.
    */
   public static final CreateSolanaWalletResponseDataCompanion Companion = new CreateSolanaWalletResponseDataCompanion();
   public final String publicKey;

   /**
    * seen is the bitmask of fields the decoder found, and bit 1 marks publicKey. A value such as 0
    * means the key was absent, so the missing-field error is raised with the descriptor instead of
    * building the object.
    */
   public CreateSolanaWalletResponseData(String publicKey, int seen) {
      if(1 != (seen & 1)) {
         a0_2.throwMissingFieldException(seen, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.publicKey = publicKey;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof CreateSolanaWalletResponseData)) {
         return false;
      }

      CreateSolanaWalletResponseData data = (CreateSolanaWalletResponseData)other;
      if(!Intrinsics.areEqual(this.publicKey, data.publicKey)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.publicKey.hashCode();
   }

   @Override
   public String toString() {
      return JsonBuilder.concat(new StringBuilder("CreateSolanaWalletResponseData(publicKey="), this.publicKey, ")");
   }
}
