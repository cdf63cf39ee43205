/*
 * A value describing a quoted asset by id, display label and Network2. Equality compares id and
 * label by value, and network by reference.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;
import auth.JsonBuilder;

public final class QuoteAsset {
   public final String id;
   public final String label;
   public final Network2 network;

   public QuoteAsset(String id, String label, Network2 network) {
      // Only label is checked here. A null id or network is accepted, but hashCode dereferences
      // both, so such an instance throws there while equals still works.
      Intrinsics.checkNotNullParameter(label, "label");
      this.id = id;
      this.label = label;
      this.network = network;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof QuoteAsset)) {
            return false;
         }

         QuoteAsset that = (QuoteAsset)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         }

         if (this.network != that.network) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The id hash times 31 starts the fold and is combined with label. For example, an id hash
      // of 3 starts at 93. The network hash is then added without a further multiply.
      int partial = JsonBuilder.combineHash(this.id.hashCode() * 31, 31, this.label);
      return this.network.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return "QuoteAsset(id=" + this.id + ", label=" + this.label + ", network=" + this.network + ")";
   }
}
