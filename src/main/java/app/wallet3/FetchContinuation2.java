/*
 * Keeps the suspended state of TradeHandoffService.recordedBody: response holds a value saved
 * across the suspension, result takes the resumed value, and invokeSuspend calls recordedBody
 * again with a null first argument and this object.
 */
package app.wallet3;

import coroutines.Continuation;

public final class FetchContinuation2 extends Continuation {
    public PreparedNativeTrade response;
    public Object result;
    public int label;
    public final TradeHandoffService owner;

    public FetchContinuation2(TradeHandoffService tradeHandoffService, Continuation continuation) {
        super(continuation);
        this.owner = tradeHandoffService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordedBody(null, this);
    }
}
