/*
 * Immutable context for a transfer form: the network, a wallet list and a request id, compared
 * field by field.
 */
package app.wallet3;

import java.util.List;

import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class TransferFormContext {
   public final Network2 network;
   public final List wallets;
   public final String requestId;

   /**
    * Only network is null-checked. requestId is not, yet hashCode calls requestId.hashCode
    * directly, so a context with a null requestId fails when hashed, although equals still works.
    */
   public TransferFormContext(Network2 network, List wallets, String requestId) {
      Intrinsics.checkNotNullParameter(network, "network");
      this.network = network;
      this.wallets = wallets;
      this.requestId = requestId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferFormContext)) {
         return false;
      } else {
         TransferFormContext context = (TransferFormContext) other;
         // network is compared by reference, so only the identical instance matches.
         if (this.network != context.network) {
            return false;
         } else if (!Intrinsics.areEqual(this.wallets, context.wallets)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.requestId, context.requestId);
         }
      }
   }

   @Override
   public final int hashCode() {
      int networkHash = this.network.hashCode() * 31;
      // The wallet list is folded in by a list hash helper, between network and requestId.
      int walletsHash = StringFunctions.hashList(this.wallets, networkHash, 31);
      return this.requestId.hashCode() + walletsHash;
   }

   @Override
   public final String toString() {
      return DataClassSupport.appendAndBuild(new StringBuilder("TransferFormContext(network=").append(this.network).append(", wallets=").append(this.wallets)
            .append(", requestId="), this.requestId, ")");
   }
}
