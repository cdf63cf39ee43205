/*
 * An immutable value that bundles a TransferRequest with its owner subject and with the id,
 * expiry, status text, summary list, detail text and serialized review that belong to it. Only
 * ownerSubject and request are null-checked. equals and hashCode cover every field, and
 * parseSerializedReview turns the stored review text back into JSON on demand.
 */
package app.wallet3;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import auth.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import util.StringFunctions;

public final class PreparedNativeTransfer {
   public final String ownerSubject;
   public final TransferRequest request;
   public final String id;
   /**
    * equals compares this with != and hashCode folds it in through StringFunctions.combineLong, so
    * two records differ if even this number differs.
    */
   public final long expires;
   public final String state;
   public final List summary;
   public final String detail;
   /**
    * Holds JSON text, not a parsed object, so the record stays immutable; parseSerializedReview
    * parses it.
    */
   public final String serializedReview;

   public PreparedNativeTransfer(String ownerSubject, TransferRequest request, String id, long expires, String state, List summary, String detail, String serializedReview) {
      Intrinsics.checkNotNullParameter(ownerSubject, "ownerSubject");
      Intrinsics.checkNotNullParameter(request, "request");
      this.ownerSubject = ownerSubject;
      this.request = request;
      this.id = id;
      this.expires = expires;
      this.state = state;
      this.summary = summary;
      this.detail = detail;
      this.serializedReview = serializedReview;
   }

   public final String getId() {
      return this.id;
   }

   public final String getOwnerSubject() {
      return this.ownerSubject;
   }

   public final TransferRequest getRequest() {
      return this.request;
   }

   /**
    * Parses the text again on every call and returns a new JSONObject each time, so changing the
    * result never changes this record. Text that is not a JSON object throws JSONException.
    */
   public final JSONObject parseSerializedReview() throws JSONException {
      return new JSONObject(this.serializedReview);
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance counts as equal at once. Otherwise each field must match, in declaration
      // order: strings and collections through areEqual, and expires by numeric comparison.
      if (this != other) {
         if (!(other instanceof PreparedNativeTransfer)) {
            return false;
         }

         PreparedNativeTransfer that = (PreparedNativeTransfer)other;
         if (!Intrinsics.areEqual(this.ownerSubject, that.ownerSubject)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.request, that.request)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         }

         if (this.expires != that.expires) {
            return false;
         }

         if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.detail, that.detail)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.serializedReview, that.serializedReview)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The fold starts as ownerSubject hash × 31 plus the request hash, times 31. For example,
      // hashes 2 and 5 give (5 + 62) × 31 = 2077, which is then folded with id, expires, state,
      // summary and detail by the helpers. The serializedReview hash is added last without a
      // multiply, so a null serializedReview throws here.
      int ownerHash = this.ownerSubject.hashCode() * 31;
      int partial = JsonBuilder.combineHash(StringFunctions.combineLong(JsonBuilder.combineHash((this.request.hashCode() + ownerHash) * 31, 31, this.id), 31, this.expires), 31, this.state);
      int partial1 = JsonBuilder.combineHash(StringFunctions.combineList(this.summary, partial, 31), 31, this.detail);
      return this.serializedReview.hashCode() + partial1;
   }

   @Override
   public final String toString() {
      // The text includes every field, with the full serialized review printed last.
      StringBuilder builder = new StringBuilder("PreparedNativeTransfer(ownerSubject=");
      builder.append(this.ownerSubject);
      builder.append(", request=");
      builder.append(this.request);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", expires=");
      builder.append(this.expires);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", detail=");
      builder.append(this.detail);
      builder.append(", serializedReview=");
      return JsonBuilder.finish(builder, this.serializedReview, ")");
   }
}
