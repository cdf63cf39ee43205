/*
 * Continuation routing resumption back into AccountController.refresh, with four object slots, one
 * long slot, the result and the label.
 */
package app.wallet3;

public final class RefreshContinuation extends z4.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;
    public Object result;
    public int label;
    public final AccountController this$0;

    public RefreshContinuation(AccountController accountController, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = accountController;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, e.g. label 3 becomes 0x80000003,
        // before refresh is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, this);
    }
}
