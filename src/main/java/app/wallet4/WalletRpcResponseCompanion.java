/*
 * Builds a new response serializer around a payload serializer, rejecting a null one first.
 */
package app.wallet4;

import I4.Intrinsics;
import m5.KSerializer;

public final class WalletRpcResponseCompanion {
   public final <T> KSerializer serializer(KSerializer typeSerial0) {
      Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
      return new WalletRpcResponseSerializer(typeSerial0);
   }
}
