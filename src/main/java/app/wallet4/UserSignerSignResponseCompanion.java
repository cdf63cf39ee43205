/*
 * Supplies the shared serializer for user-signer sign responses.
 */
package app.wallet4;

import m5.KSerializer;

public final class UserSignerSignResponseCompanion {
   public KSerializer serializer() {
      return UserSignerSignResponseSerializer.INSTANCE;
   }
}
