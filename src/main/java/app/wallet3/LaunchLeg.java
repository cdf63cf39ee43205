/*
 * Immutable record of one launch step on one chain: its state, plus optional token, hash and
 * detail strings, with field-wise equality and hashing.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class LaunchLeg {
   public final SignalRequest chain;
   public final String state;
   public final String token;
   public final String hash;
   public final String detail;

   /**
    * No argument is null-checked. hashCode calls chain.hashCode directly, so chain must be set
    * before hashing, while the three trailing strings may be null.
    */
   public LaunchLeg(SignalRequest chain, String state, String token, String hash, String detail) {
      this.chain = chain;
      this.state = state;
      this.token = token;
      this.hash = hash;
      this.detail = detail;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LaunchLeg)) {
         return false;
      } else {
         LaunchLeg leg = (LaunchLeg) other;
         // chain is compared by reference, so only the identical instance counts as equal.
         if (this.chain != leg.chain) {
            return false;
         } else if (!Intrinsics.areEqual(this.state, leg.state)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, leg.token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hash, leg.hash)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.detail, leg.detail);
         }
      }
   }

   @Override
   public final int hashCode() {
      int stateHash = DataClassSupport.hashAdd(this.chain.hashCode() * 31, 31, this.state);
      String token = this.token;
      // A null token, hash or detail contributes 0. For example, a leg with all three null hashes
      // to the folded chain-and-state value S times 31 twice, that is S*961.
      int tokenHash = (stateHash + (token == null ? 0 : token.hashCode())) * 31;
      String hash = this.hash;
      int hashHash = (tokenHash + (hash == null ? 0 : hash.hashCode())) * 31;
      String detail = this.detail;
      return hashHash + (detail != null ? detail.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return DataClassSupport.appendAndBuild(new StringBuilder("NativeLaunchLeg(chain=").append(this.chain).append(", state=").append(this.state)
            .append(", token=").append(this.token).append(", hash=").append(this.hash).append(", detail="), this.detail, ")");
   }
}
