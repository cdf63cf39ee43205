/*
 * Continuation for a suspended loadAccount call. n stores the resumed result, sets the top bit of
 * R and calls loadAccount again with null and this object.
 */
package app.wallet3;

public final class HolderContinuation extends z4.c_2 {
  public Object result;
  public int R;
  public final AccountController this$0;

  public HolderContinuation(AccountController controller, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = controller;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    this.R |= Integer.MIN_VALUE;
    return this.this$0.loadAccount(null, this);
  }
}
