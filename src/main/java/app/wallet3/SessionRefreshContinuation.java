/*
 * Keeps fetchOrders' saved chain, saved value and label across suspension. Resuming stores the
 * result, sets the label's sign bit and calls IntentBuilder.fetchOrders again with a null first
 * argument and this object.
 */
package app.wallet3;

import org.json.JSONException;

public final class SessionRefreshContinuation extends z4.c_2 {
   public Chain2 chain;
   public Object savedValue;
   public Object result;
   public int label;
   public final IntentBuilder builder;

   public SessionRefreshContinuation(IntentBuilder builder, z4.c_2 completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.builder.fetchOrders(null, this);
   }
}
