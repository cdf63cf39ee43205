/*
 * Holds saved values and a flag word for a suspended resolveOwnedWallet call. n stores the resumed
 * result, sets the top bit of R and calls resolveOwnedWallet again with null arguments and this
 * object.
 */
package app.wallet3;

public final class AccountContinuation2 extends z4.c_2 {
  public Object L$0;
  public Object L$1;
  public String L$2;
  public Object L$3;
  public Object result;
  public int R;
  public final IntentBuilder this$0;

  public AccountContinuation2(IntentBuilder builder, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = builder;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    // OR keeps the existing bits of R, so R = 1 becomes Integer.MIN_VALUE | 1, which is
    // -2147483647.
    this.R |= Integer.MIN_VALUE;
    return this.this$0.resolveOwnedWallet(null, null, null, null, this);
  }
}
