/*
 * Stores three untyped slots, a JSONObject, result and label for a suspended
 * CrossChainDepositFlow.prepareTransfer call; n records its argument, sets label's sign bit and
 * re-enters prepareTransfer with this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class PrepareContinuation extends z4.c_2 {
    public java.lang.Object L$0, L$1, L$2;
    public JSONObject L$3;
    public Object result;
    public int label;
    public final CrossChainDepositFlow this$0;

    public PrepareContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareTransfer(null, this);
    }
}
