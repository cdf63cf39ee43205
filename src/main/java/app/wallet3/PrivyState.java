/*
 * Immutable snapshot of a login session, holding six fields. Three of them are readiness, subject
 * and whether the session is still unverified. The others are the wallet's MFA methods, any
 * pending MFA challenge and a message. isVerifiable combines the first three, and copyWithMfa
 * derives a copy carrying a different challenge.
 */
package app.wallet3;

import java.util.List;

import kotlin.collections.EmptyList;
import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;

public final class PrivyState {
   public final boolean ready;
   public final String subject;
   public final boolean sessionUnverified;
   public final List walletMfaMethods;
   public final MfaChallenge mfa;
   public final String message;

   // Each set bit of the mask replaces the matching argument with its default.
   public PrivyState(String subject, List walletMfaMethods, MfaChallenge mfa, String message, int mask) {
      // Bit 1 makes ready false, bit 2 nulls subject, and bit 4 makes sessionUnverified false. Bit
      // 8 gives an empty method list, and bits 0x10 and 0x20 null the challenge and message. So
      // mask 0 yields ready and sessionUnverified both true with the passed values, while mask
      // 0x3F yields ready false, sessionUnverified false, and a null or empty value everywhere
      // else.
      this((mask & 1) == 0, (mask & 2) != 0 ? null : subject, (mask & 4) == 0, (mask & 8) != 0 ? EmptyList.INSTANCE : walletMfaMethods,
            (mask & 0x10) != 0 ? null : mfa, (mask & 0x20) != 0 ? null : message);
   }

   public PrivyState(boolean ready, String subject, boolean sessionUnverified, List walletMfaMethods, MfaChallenge mfa, String message) {
      // Only the method list is required and a null list throws here; subject, challenge and
      // message may be null.
      Intrinsics.checkNotNullParameter(walletMfaMethods, "walletMfaMethods");
      this.ready = ready;
      this.subject = subject;
      this.sessionUnverified = sessionUnverified;
      this.walletMfaMethods = walletMfaMethods;
      this.mfa = mfa;
      this.message = message;
   }

   // Copies the state with a new MFA challenge; the message is kept only when bit 0x20 is set.
   public static PrivyState copyWithMfa(PrivyState state, MfaChallenge mfa, int mask) {
      boolean ready = state.ready;
      String subject = state.subject;
      boolean sessionUnverified = state.sessionUnverified;
      List walletMfaMethods = state.walletMfaMethods;
      String message = (mask & 0x20) != 0 ? state.message : null;
      Intrinsics.checkNotNullParameter(walletMfaMethods, "walletMfaMethods");
      return new PrivyState(ready, subject, sessionUnverified, walletMfaMethods, mfa, message);
   }

   public final boolean isVerifiable() {
      // True only when ready, a subject is present, and the session is not marked unverified. For
      // example, ready with a subject but sessionUnverified true gives false.
      return this.ready && this.subject != null && !this.sessionUnverified;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivyState)) {
         return false;
      } else {
         PrivyState state = (PrivyState) other;
         if (this.ready != state.ready) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, state.subject)) {
            return false;
         } else if (this.sessionUnverified != state.sessionUnverified) {
            return false;
         } else if (!Intrinsics.areEqual(this.walletMfaMethods, state.walletMfaMethods)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mfa, state.mfa)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, state.message);
         }
      }
   }

   /**
    * A null subject, challenge or message adds 0 to the running hash, so such snapshots still hash
    * without error.
    */
   @Override
   public final int hashCode() {
      int readyHash = Boolean.hashCode(this.ready) * 31;
      String subject = this.subject;
      int flagHash = StringFunctions.hashBoolean((readyHash + (subject == null ? 0 : subject.hashCode())) * 31, 31, this.sessionUnverified);
      int listHash = StringFunctions.hashList(this.walletMfaMethods, flagHash, 31);
      MfaChallenge mfa = this.mfa;
      int mfaHash = (listHash + (mfa == null ? 0 : mfa.hashCode())) * 31;
      String message = this.message;
      return mfaHash + (message != null ? message.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "NativePrivyState(ready="
         + this.ready
         + ", subject="
         + this.subject
         + ", sessionUnverified="
         + this.sessionUnverified
         + ", walletMfaMethods="
         + this.walletMfaMethods
         + ", mfa="
         + this.mfa
         + ", message="
         + this.message
         + ")";
   }
}
