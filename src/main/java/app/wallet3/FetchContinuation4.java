/*
 * Continuation object for the suspending approveNearConversion call on CrossChainDepositFlow. Its
 * public fields are slots for values that call keeps between suspensions, and label records where
 * it resumes.
 */
package app.wallet3;

import org.json.JSONObject;

import continuation.Continuation;

public final class FetchContinuation4 extends Continuation {

    public PreparedNativeCrossOrder order;

    public String firstValue;

    public String secondValue;

    public JSONObject request;

    public NativeCrossLeg leg;

    public JSONObject response;

    public Object result;

    public int label;

    public final CrossChainDepositFlow flow;

    public FetchContinuation4(CrossChainDepositFlow crossChainDepositFlow, Continuation continuation) {
        super(continuation);
        this.flow = crossChainDepositFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Re-enters approveNearConversion with this continuation. The null arguments stand in
        // because the call resumes from the state held here.
        return this.flow.approveNearConversion(null, null, null, null, this);
    }
}
