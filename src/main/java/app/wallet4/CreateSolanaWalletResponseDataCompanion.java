/*
 * Gives callers the shared serializer for wallet-creation response data.
 */
package app.wallet4;

import m5.KSerializer;

public final class CreateSolanaWalletResponseDataCompanion {
   public KSerializer serializer() {
      return CreateSolanaWalletResponseDataSerializer.INSTANCE;
   }
}
