/*
 * A wallet message acknowledging an MFA token update, identified only by its request id and
 * decoded through its own serializer.
 */
package app.wallet4;

import I4.Intrinsics;
import auth.JsonBuilder;
import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class SetMfaTokenResponse implements WalletMessage {
   public static final SetMfaTokenResponseCompanion Companion = new SetMfaTokenResponseCompanion();

   /**
    * Static entry point that returns the companion's serializer cast to the typed
    * kotlinx.serialization interface.
    */
   @SuppressWarnings("unchecked")
   public static kotlinx.serialization.KSerializer<SetMfaTokenResponse> serializer() {
      return (kotlinx.serialization.KSerializer) Companion.serializer();
   }
   public final String requestId;

   /**
    * Bit 1 of seen records that the id element was read. The field requestId travels under the
    * serial name "id", so a message lacking "id" fails here.
    */
   public SetMfaTokenResponse(String requestId, int seen) {
      if(1 != (seen & 1)) {
         a0_2.throwMissingFieldException(seen, 1, SetMfaTokenResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.requestId = requestId;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof SetMfaTokenResponse)) {
         return false;
      }

      SetMfaTokenResponse response = (SetMfaTokenResponse)other;
      if(!Intrinsics.areEqual(this.requestId, response.requestId)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.requestId.hashCode();
   }

   @Override
   public String toString() {
      return JsonBuilder.concat(new StringBuilder("SetMfaTokenResponse(requestId="), this.requestId, ")");
   }
}
