/*
 * Keeps the suspended state of TradeHandoffService.authorizeAndSend: its public fields carry that
 * method's working values across a suspension, and invokeSuspend re-enters the method with this
 * object once the awaited result arrives.
 */
package app.wallet3;

import org.json.JSONObject;

import coroutines.Continuation;

public final class AsyncContinuation extends Continuation {
    public PreparedNativeTrade session;
    public JSONObject payload;
    public Object pending;
    public String action;
    public TradingRequest request;
    public TradeHandoffService service;
    public TradeEnvelope envelope;
    public Object step;
    /**
     * Step counter read by authorizeAndSend; invokeSuspend sets its sign bit before each re-entry.
     */
    public int label;
    public final TradeHandoffService owner;

    public AsyncContinuation(TradeHandoffService tradeHandoffService, Continuation continuation) {
        super(continuation);
        this.owner = tradeHandoffService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.step = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.authorizeAndSend(null, null, this);
    }
}
