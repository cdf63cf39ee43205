/*
 * Supplies the shared serializer for delegation response data.
 */
package app.wallet4;

import m5.KSerializer;

public final class DelegateWalletsResponseDataCompanion {
   public KSerializer serializer() {
      return DelegateWalletsResponseDataSerializer.INSTANCE;
   }
}
