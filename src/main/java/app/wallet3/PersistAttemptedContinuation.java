package app.wallet3;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link TradeHandoffService#persistAttempted}.
 */
public final class PersistAttemptedContinuation extends ContinuationImpl {
    /**
     * These fields carry request, response and trade across a suspension so that persistAttempted can
     * restore them on resume.
     */
    public JSONObject request;
    public JSONObject response;
    public Object result;
    public int label;

    public final TradeHandoffService this$0;
    public PreparedNativeTrade trade;

    public PersistAttemptedContinuation(TradeHandoffService tradehandoffservice, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tradehandoffservice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so persistAttempted continues from
        // label instead of starting over. The null arguments are then restored from the fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.persistAttempted(null, null, null, this);
    }
}
