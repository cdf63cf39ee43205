/*
 * Supplies the shared serializer for MFA token responses.
 */
package app.wallet4;

import m5.KSerializer;

public final class SetMfaTokenResponseCompanion {
   public KSerializer serializer() {
      return SetMfaTokenResponseSerializer.INSTANCE;
   }
}
