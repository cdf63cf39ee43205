/*
 * Continuation object that routes resumption back into ConditionalOrderScheduler.checkOrders,
 * keeping object and String slots, the resumed result and the label.
 */
package app.wallet3;

public final class CheckOrdersContinuation extends z4.c_2 {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final ConditionalOrderScheduler this$0;

    public CheckOrdersContinuation(ConditionalOrderScheduler conditionalOrderScheduler, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = conditionalOrderScheduler;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, e.g. label 2 becomes 0x80000002, before
        // checkOrders is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkOrders(null, this);
    }
}
