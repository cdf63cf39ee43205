/*
 * Keeps subject, token and the pending result of the host's findLastStepBody call while it is
 * suspended. Resuming marks label's sign bit and re-enters that method with this continuation.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public String subject;
   public String token;
   public final CrossChainDepositFlow host;

   public ConfirmContinuation(CrossChainDepositFlow host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.findLastStepBody(null, null, null, this);
   }
}
