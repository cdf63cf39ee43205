/*
 * Continuation frame for AccountRepository.openPool. The resumed value is written into L$4,
 * alongside four other saved values; then the sign bit of state is set and openPool is re-entered
 * with three nulls and this frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumablePoolCall extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public int state;
   public final AccountRepository store;

   public ResumablePoolCall(AccountRepository store, ContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$4 = result;
      this.state |= Integer.MIN_VALUE;
      return this.store.openPool(null, null, null, this);
   }
}
