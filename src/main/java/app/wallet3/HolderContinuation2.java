/*
 * Continuation for a suspended refreshAccount call. n stores the resumed result, sets the top bit
 * of R and calls refreshAccount again with null and this object.
 */
package app.wallet3;

public final class HolderContinuation2 extends z4.c_2 {
  public Object result;
  public int R;
  public final AccountController this$0;

  public HolderContinuation2(AccountController controller, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = controller;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    this.R |= Integer.MIN_VALUE;
    return this.this$0.refreshAccount(null, this);
  }
}
