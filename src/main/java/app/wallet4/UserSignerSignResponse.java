/*
 * A wallet message carrying a user-signer signing reply: the request id plus SignData, both
 * required when decoded. Equality uses both fields, and the hash is taken over the contents of the
 * signed bytes.
 */
package app.wallet4;

import I4.Intrinsics;
import java.util.Arrays;
import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class UserSignerSignResponse implements WalletMessage {
   public static final UserSignerSignResponseCompanion Companion = new UserSignerSignResponseCompanion();

   @SuppressWarnings("unchecked")
   public static kotlinx.serialization.KSerializer<UserSignerSignResponse> serializer() {
      return (kotlinx.serialization.KSerializer) Companion.serializer();
   }
   public final String requestId;
   public final SignData data;

   /**
    * seen must have both low bits set: 1 for id and 2 for data. For example, seen 1 means data was
    * missing; 1 & 3 = 1, which is not 3, so construction fails with the missing-field error.
    */
   public UserSignerSignResponse(int seen, String requestId, SignData data) {
      if(3 != (seen & 3)) {
         a0_2.throwMissingFieldException(seen, 3, UserSignerSignResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.requestId = requestId;
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof UserSignerSignResponse)) {
         return false;
      }

      UserSignerSignResponse response = (UserSignerSignResponse)other;
      if(!Intrinsics.areEqual(this.requestId, response.requestId)) {
         return false;
      }

      if(!Intrinsics.areEqual(this.data, response.data)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode hashes data.bytes by content, not by array identity. The result is the
      // requestId hash times 31 plus that content hash.
      int result = this.requestId.hashCode() * 31;
      return Arrays.hashCode(this.data.bytes) + result;
   }

   @Override
   public String toString() {
      return "UserSignerSignResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
   }
}
