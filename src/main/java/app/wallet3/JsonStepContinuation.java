/*
 * Suspension frame for TradeHandoffService.submitSolana, where request, json and text keep that
 * method's locals across a suspension. n stores the resume value, flags label's sign bit and
 * re-enters submitSolana with this frame.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JsonStepContinuation extends z4.c_2 {
    public HandoffRequest request;
    public JSONObject json;
    public String text;
    public Object result;
    public int label;
    public final TradeHandoffService owner;

    public JsonStepContinuation(TradeHandoffService tradeHandoffService, z4.c_2 continuation) {
        super(continuation);
        this.owner = tradeHandoffService;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitSolana(null, null, this);
    }
}
