/*
 * Keeps the suspended state of WebviewWalletConnector.connectWalletViaWebview between resumptions.
 * When resumed, it re-enters that method with null arguments and itself as the continuation.
 */
package app.wallet4;

import t4.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WebviewWalletConnector handler;

   public SuspendInvokeContinuation(WebviewWalletConnector handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering and keeps the lower bits as they were.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.connectWalletViaWebview(null, null, this);
      // The suspension marker passes through unchanged, and any finished outcome is wrapped in a
      // Result.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return new Result(outcome);
   }
}
