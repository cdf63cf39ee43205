/*
 * A UiMarker that asks to open a pool identified by an id string, with equality, hashing and text
 * all taken from that id.
 */
package app.wallet3;

import auth.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPool implements UiMarker {
   public final String id;

   public OpenPool(String id) {
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OpenPool)) {
         return false;
      }
      OpenPool that = (OpenPool) other;
      if (!Intrinsics.areEqual(this.id, that.id)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A null id is accepted by the constructor but throws NullPointerException here, while
      // equals still handles it through areEqual.
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      return JsonBuilder.finish(new StringBuilder("OpenPool(id="), this.id, ")");
   }
}
