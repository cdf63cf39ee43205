/*
 * Continuation routing resumption back into the owner's s method, with object, H4.c_2, long and
 * boolean slots plus the result and the label.
 */
package app.wallet3;

public final class RunActionContinuation extends z4.c_2 {
    public Object L$0;
    public Object L$1;
    public H4.c_2 L$2;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final K0.r_2 this$0;

    public RunActionContinuation(K0.r_2 owner, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Only the sign bit is added; s then receives 0L and false for its primitive parameters
        // and null for the others.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.s(null, 0L, false, null, null, this);
    }
}
