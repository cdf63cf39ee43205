/*
 * Coroutine block that writes one journal entry into the store found in holder.payload. Calling h
 * builds a fresh copy through j and runs its body once with Unit. The body validates its inputs,
 * then applies a JournalEntryUpdater to the journal while holding store.lock.
 */
package app.wallet3;

import org.json.JSONObject;

public final class SaveJournalJob extends z4.i_2 implements H4.e_2 {
   public final String subject;
   public final String kind;
   public final String id;
   public final String phase;
   public final app.activity.Wallet3ActivityClient holder;
   public final JSONObject body;

   public SaveJournalJob(String subject, String kind, String id, String phase, app.activity.Wallet3ActivityClient holder, JSONObject body, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.subject = subject;
      this.kind = kind;
      this.id = id;
      this.phase = phase;
      this.holder = holder;
      this.body = body;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      SaveJournalJob job = (SaveJournalJob)this.j((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      t4.y_2 unit = t4.y_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation j(Object value, kotlin.coroutines.Continuation completion) {
      app.activity.Wallet3ActivityClient holder = this.holder;
      JSONObject body = this.body;
      return new SaveJournalJob(this.subject, this.kind, this.id, this.phase, holder, body, completion);
   }

   @Override
   public final Object n(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      g0.a_2.a0(result);
      // Every limit must hold, or IllegalArgumentException is thrown before the store is touched.
      // subject must pass the Q4.p_2.j0 prefix check and be at most 250 chars; kind and phase at
      // most 80; id at most 250 and must fail Q4.i_2.z0. For example, an 81-char kind is rejected.
      if(Q4.p_2.j0(this.subject, "did:privy:", false) && this.subject.length() <= 250 && this.kind.length() <= 80 && !Q4.i_2.z0(this.id) && this.id.length() <= 250 && this.phase.length() <= 80) {
         storage.LocalStore store = (storage.LocalStore)this.holder.payload;
         JournalEntryUpdater updater = new JournalEntryUpdater(this.subject, this.kind, this.id, this.phase, this.body);
         Object lock = store.lock;
         // Holding the lock across the read and the write stops two saves on the same store from
         // both reading the old journal and losing one entry.
         synchronized(lock) {
            JSONObject journal = store.readJournal();
            updater.i(journal);
            store.writeJournal(journal);
         }

         return t4.y_2.a;
      } else {
         throw new IllegalArgumentException("Failed requirement.");
      }
   }
}
