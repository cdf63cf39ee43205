/*
 * Immutable value identifying an action by numeric id, subject text and revision. Equality is
 * field by field, so two refs match only when all three fields match.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class ActionRef {
   public final long id;
   public final String subject;
   public final long revision;

   /**
    * subject must be non-null; the Kotlin null check throws before any field is set.
    */
   public ActionRef(long id, String subject, long revision) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      this.id = id;
      this.subject = subject;
      this.revision = revision;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionRef)) {
         return false;
      } else {
         ActionRef action = (ActionRef) other;
         if (this.id != action.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, action.subject)) {
            return false;
         } else {
            return this.revision == action.revision;
         }
      }
   }

   @Override
   public final int hashCode() {
      int subjectHash = DataClassSupport.hashAdd(Long.hashCode(this.id) * 31, 31, this.subject);
      return Long.hashCode(this.revision) + subjectHash;
   }

   @Override
   public final String toString() {
      return "Action(id=" + this.id + ", subject=" + this.subject + ", revision=" + this.revision + ")";
   }
}
