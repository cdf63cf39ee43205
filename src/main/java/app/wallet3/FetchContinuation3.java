/*
 * Keeps a PreparedNativeCrossOrder, an account id and a JSON payload for
 * CrossChainDepositFlow.recordHandoff. n stores the value it gets, sets label's top bit and calls
 * recordHandoff again with null and this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class FetchContinuation3 extends z4.c_2 {
    public PreparedNativeCrossOrder session;
    public String accountId;
    public JSONObject payload;
    public Object result;
    public int label;
    public final CrossChainDepositFlow owner;

    public FetchContinuation3(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.owner = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.recordHandoff(null, this);
    }
}
