/*
 * A UiMarker that names a wallet by its id string, so two markers match exactly when their ids
 * match.
 */
package app.wallet3;

import auth.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ManageWallet implements UiMarker {
   public final String id;

   public ManageWallet(String id) {
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ManageWallet)) {
         return false;
      }
      ManageWallet that = (ManageWallet) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A null id, which the constructor accepts, makes this throw NullPointerException, while
      // equals copes with it through areEqual.
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      return JsonBuilder.finish(new StringBuilder("ManageWallet(id="), this.id, ")");
   }
}
