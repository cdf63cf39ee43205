/*
 * Keeps the suspended state of RpcHandler.connectCurrentUser between resumptions: the resumed
 * value, an int label and a Wrapper slot. When resumed, it re-enters that method with itself as
 * the continuation.
 */
package app.wallet4;

import auth2.Wrapper;
import t4.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {
   public Wrapper wrapper;
   public Object result;
   public int label;
   public final RpcHandler handler;

   public SuspendDelegateContinuation(RpcHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering and leaves the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.connectCurrentUser(null, this);
      // A COROUTINE_SUSPENDED outcome is returned as is, so the resumption suspends again. Any
      // other outcome is wrapped in a Result.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return new Result(outcome);
   }
}
