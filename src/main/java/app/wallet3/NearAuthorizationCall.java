/*
 * Continuation frame for IntentBuilder.authorizeNear that keeps a Quote, JSON objects and one
 * other value in fields across suspensions. On resume it records the result, sets the sign bit of
 * state and calls authorizeNear again with both arguments null and this frame.
 */
package app.wallet3;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NearAuthorizationCall extends ContinuationImpl {
   public Quote L$0;
   public JSONObject L$1;
   public Object L$2;
   public JSONObject L$3;
   public Object result;
   public int state;
   public final IntentBuilder builder;

   public NearAuthorizationCall(IntentBuilder builder, ContinuationImpl completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.builder.authorizeNear(null, null, this);
   }
}
