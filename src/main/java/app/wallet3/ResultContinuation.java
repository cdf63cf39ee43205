/*
 * Keeps an untyped slot, a Mutex, a JSONObject, result and label for a suspended
 * CrossChainDepositFlow.verifyResult call.
 */
package app.wallet3;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultContinuation extends z4.c_2 {
    public java.lang.Object L$0;
    public kotlinx.coroutines.sync.Mutex L$1;
    public JSONObject L$2;
    public Object result;
    public int label;
    public final CrossChainDepositFlow this$0;

    public ResultContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // n stores the value it receives, sets the sign bit of label and calls verifyResult with a
        // null first argument and this object.
        return this.this$0.verifyResult(null, this);
    }
}
