/*
 * Continuation routing resumption back into ConditionalOrderScheduler.submitOrder, with slots
 * typed as a ConditionalOrder, a String, a kotlinx Mutex and a JSONObject, plus the result and the
 * label.
 */
package app.wallet3;

import org.json.JSONObject;

public final class SubmitOrderContinuation extends z4.c_2 {
    public Object L$0;
    public ConditionalOrder L$1;
    public String L$2;
    public kotlinx.coroutines.sync.Mutex L$3;
    public JSONObject L$4;
    public Object result;
    public int label;
    public final ConditionalOrderScheduler this$0;

    public SubmitOrderContinuation(ConditionalOrderScheduler conditionalOrderScheduler, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = conditionalOrderScheduler;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit is set on label with its low bits kept, and then submitOrder is called
        // again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitOrder(null, null, null, this);
    }
}
