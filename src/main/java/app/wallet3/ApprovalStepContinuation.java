/*
 * Suspension frame for WalletApi.submitAny. The five Object slots, json and flag hold that
 * method's locals while it is suspended. n stores the resume value, sets label's sign bit and
 * calls submitAny again with this frame in place of fresh arguments.
 */
package app.wallet3;

import org.json.JSONObject;

public final class ApprovalStepContinuation extends z4.c_2 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public JSONObject json;
    public boolean flag;
    public Object result;
    public int label;
    public final WalletApi owner;

    public ApprovalStepContinuation(WalletApi walletApi, z4.c_2 continuation) {
        super(continuation);
        this.owner = walletApi;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitAny(null, false, this);
    }
}
