/*
 * Keeps syncWallets' saved locals (mutex, text, pending value, iterator and timestamp) and its
 * step label between suspensions. Resuming records the result, sets the label's top bit and
 * re-enters ActivityRecords.syncWallets with this object.
 */
package app.wallet3;

import java.util.Iterator;

public final class BatchSyncContinuation extends z4.c_2 {
   public kotlinx.coroutines.sync.Mutex savedValue;
   public String savedText;
   public Object pending;
   public Iterator iterator;
   public long timestamp;
   public Object result;
   public int label;
   public final ActivityRecords controller;

   public BatchSyncContinuation(ActivityRecords controller, z4.c_2 completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.controller.syncWallets(this);
   }
}
