/*
 * Holds saved values, including a JSONObject, for a suspended reconcile call. The flag bits live
 * in I$0. n stores the result, sets its top bit and calls reconcile again with this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JsonStateContinuation2 extends z4.c_2 {
  public Object L$0;
  public Object L$1;
  public JSONObject L$2;
  public Object L$3;
  public Object L$4;
  public Object result;
  public int I$0;
  public final TradeHandoffService this$0;

  public JsonStateContinuation2(TradeHandoffService service, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = service;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    this.I$0 |= Integer.MIN_VALUE;
    return this.this$0.reconcile(null, this);
  }
}
