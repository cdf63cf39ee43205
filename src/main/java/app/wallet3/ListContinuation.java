/*
 * Continuation for a suspended reviews call, holding a string and a list. n stores the result,
 * sets the top bit of I$0 and calls reviews again with this object as its only argument.
 */
package app.wallet3;

import java.util.List;

public final class ListContinuation extends z4.c_2 {
  public String L$0;
  public List L$1;
  public Object result;
  public int I$0;
  public final TradeHandoffService this$0;

  public ListContinuation(TradeHandoffService service, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = service;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    this.I$0 |= Integer.MIN_VALUE;
    return this.this$0.reviews(this);
  }
}
