/*
 * Describes a failed ConnectResult as a type and message pair; both are required non-null, and
 * together they define equality, hash and text form.
 */
package app.wallet4;

import I4.Intrinsics;
import auth.JsonBuilder;

public final class Error implements ConnectResult {
   public final String type;
   public final String message;

   /**
    * Both arguments are checked against null before assignment, so a null input fails here instead
    * of later inside equals or hashCode.
    */
   public Error(String type, String message) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(message, "message");
      this.type = type;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof Error)) {
         return false;
      }

      Error error = (Error)other;
      if(!Intrinsics.areEqual(this.type, error.type)) {
         return false;
      }

      if(!Intrinsics.areEqual(this.message, error.message)) {
         return false;
      }

      return true;
   }

   /**
    * Combines the two hashes as type*31 + message. For example, if type hashes to 1 and message to
    * 2, the result is 1*31 + 2 = 33.
    */
   @Override
   public int hashCode() {
      int result = this.type.hashCode() * 31;
      return this.message.hashCode() + result;
   }

   @Override
   public String toString() {
      return JsonBuilder.concat(new StringBuilder("Error(type=").append(this.type).append(", message="), this.message, ")");
   }
}
