/*
 * Wraps a prepared native transfer with a resume flag and exposes the transfer's owner subject as
 * its text, making it one of the TextProvider kinds.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class Transfer implements TextProvider {
   public final PreparedNativeTransfer value;
   public final boolean resume;
   public final String text;

   public Transfer(PreparedNativeTransfer value, boolean resume) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.resume = resume;
      // The text is captured once here. Equality and hashing ignore it, since at construction it
      // comes from value.
      this.text = value.ownerSubject;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   public final boolean getResume() {
      return this.resume;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Transfer)) {
         return false;
      } else {
         Transfer transfer = (Transfer) other;
         if (!Intrinsics.areEqual(this.value, transfer.value)) {
            return false;
         } else {
            return this.resume == transfer.resume;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is value's hash times 31 plus the flag's hash, matching equals, which compares
      // value and then resume.
      int valueHash = this.value.hashCode() * 31;
      return Boolean.hashCode(this.resume) + valueHash;
   }

   @Override
   public final String toString() {
      return "Transfer(value=" + this.value + ", resume=" + this.resume + ")";
   }
}
