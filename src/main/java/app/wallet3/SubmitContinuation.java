/*
 * Carries a JSON payload, an intermediate state and the pending result across suspensions of the
 * owner's submit call. Resuming sets label's sign bit and re-enters submit with this continuation.
 */
package app.wallet3;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public JSONObject json;
   public Object state;
   public final ConditionalOrderScheduler owner;

   public SubmitContinuation(ConditionalOrderScheduler owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.submit(null, this);
   }
}
