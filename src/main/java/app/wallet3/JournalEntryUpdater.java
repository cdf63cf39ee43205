/*
 * Rewrites the "journal" array of a JSON state object as an upsert. Every entry is copied except
 * those matching this updater's subject, kind and id. A fresh entry with phase, a copied body and
 * the current time is then appended. A missing array counts as empty, and the latest write for a
 * key always ends up last.
 */
package app.wallet3;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JournalEntryUpdater implements H4.c_2 {
   public final String subject;
   public final String kind;
   public final String id;
   public final String phase;
   public final JSONObject body;

   public JournalEntryUpdater(String subject, String kind, String id, String phase, JSONObject body) {
      this.subject = subject;
      this.kind = kind;
      this.id = id;
      this.phase = phase;
      this.body = body;
   }

   @Override
   public final Object i(Object state) {
      try {
         JSONObject root = (JSONObject)state;
         JSONArray journal;
         if ((journal = root.optJSONArray("journal")) == null) {
            journal = new JSONArray();
         }

         JSONArray kept = new JSONArray();
         int index = 0;

         for(int length = journal.length(); index < length; ++index) {
            // getJSONObject throws if an element is not an object. root is then left unchanged,
            // because its array is replaced only after the loop.
            JSONObject entry = journal.getJSONObject(index);
            String subject = this.subject;
            String kind = this.kind;
            String id = this.id;
            // An entry is dropped only when all three I4.k_2.a checks pass. optString lets entries
            // that lack a key be compared instead of throwing.
            if (!I4.k_2.a(entry.optString("subject"), subject) || !I4.k_2.a(entry.optString("kind"), kind) || !I4.k_2.a(entry.optString("id"), id)) {
               kept.put(entry);
            }
         }

         // The body is re-parsed from its string form, so the journal holds its own JSONObject and
         // later edits to the caller's body never reach it. updatedAt is in epoch milliseconds.
         kept.put(new JSONObject().put("subject", this.subject).put("kind", this.kind).put("id", this.id).put("phase", this.phase).put("body", new JSONObject(this.body.toString())).put("updatedAt", System.currentTimeMillis()));
         root.put("journal", kept);
         return t4.y_2.a;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Passes checked JSON exceptions through the interface method, which declares none.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
