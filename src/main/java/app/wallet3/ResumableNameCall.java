/*
 * Continuation frame for AccountRepository.fetchName. Unlike its sibling frames, it stores the
 * resumed value in L$1, then sets the sign bit of state and re-enters fetchName with null and this
 * frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableNameCall extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int state;
   public final AccountRepository store;

   public ResumableNameCall(AccountRepository store, ContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$1 = result;
      this.state |= Integer.MIN_VALUE;
      return this.store.fetchName(null, this);
   }
}
