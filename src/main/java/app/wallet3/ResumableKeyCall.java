/*
 * Continuation frame for AccountRepository.fetchKey that keeps one string across a suspension. On
 * resume it saves the result, sets the sign bit of state and re-enters fetchKey with null and this
 * frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableKeyCall extends ContinuationImpl {
   public String L$0;
   public Object result;
   public int state;
   public final AccountRepository store;

   public ResumableKeyCall(AccountRepository store, ContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.store.fetchKey(null, this);
   }
}
