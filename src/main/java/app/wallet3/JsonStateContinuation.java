/*
 * Holds saved values, including a JSONObject, for a suspended prepare call. Here the flag bits
 * live in I$0 rather than R. n sets the top bit of I$0, then calls prepare again with this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JsonStateContinuation extends z4.c_2 {
  public Object L$0;
  public Object L$1;
  public String L$2;
  public JSONObject L$3;
  public Object L$4;
  public int I$0;
  public Object result;
  public final TradeHandoffService this$0;

  public JsonStateContinuation(TradeHandoffService service, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = service;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    this.I$0 |= Integer.MIN_VALUE;
    return this.this$0.prepare(null, this);
  }
}
