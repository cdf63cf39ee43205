/*
 * Coroutine body that reads the stored JSON state and returns every object in its "journal" array
 * whose "subject" string equals the subject given at construction. j builds a fresh copy bound to
 * a new completion, and h runs that copy's n with t4.y_2.a. A missing journal array gives an empty
 * list rather than an error. Any throwable from the read or the JSON access is rethrown unchanged.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.activity.Wallet3ActivityClient;
import storage.LocalStore;

public final class JournalQuery extends z4.i_2 implements H4.e_2 {
   public final Wallet3ActivityClient holder;
   public final String subject;

   public JournalQuery(Wallet3ActivityClient holder, String subject, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.subject = subject;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((JournalQuery) j((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).n(t4.y_2.a);
   }

   @Override
   public final kotlin.coroutines.Continuation j(Object value, kotlin.coroutines.Continuation completion) {
      return new JournalQuery(this.holder, this.subject, completion);
   }

   @Override
   public final Object n(Object result) {
      try {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         g0.a_2.a0(result);
         // readState runs inside store.lock; the JSON work after it uses the returned object
         // outside the lock.
         LocalStore store = (LocalStore) holder.payload;
         JSONObject state;
         synchronized (store.lock) {
            state = store.readState();
         }
         JSONArray journal = state.optJSONArray("journal");
         if (journal == null) {
            journal = new JSONArray();
         }
         N4.e_2 indices = r0.c_2.m0(0, journal.length());
         ArrayList entries = new ArrayList<>(u4.n_2.E0(indices, 10));
         Iterator iterator = indices.iterator();
         while (((N4.f) iterator).k) {
            // getJSONObject throws JSONException for an entry that is not an object. That ends the
            // whole query through rethrow instead of skipping the entry.
            entries.add(journal.getJSONObject(((N4.f) iterator).a()));
         }
         ArrayList matching = new ArrayList<>();
         for (Object entry : entries) {
            // Matches are added in journal order, so the returned list keeps the stored ordering.
            if (I4.k_2.a(((JSONObject) entry).optString("subject"), this.subject)) {
               matching.add(entry);
            }
         }
         return matching;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
