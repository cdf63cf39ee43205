/*
 * Holds saved values for a resumed call into IntentBuilder.recordAuthorizedTrade. n stores the
 * incoming value in input, flags stateBits and re-enters that method with three null arguments and
 * itself.
 */
package app.wallet3;

import org.json.JSONObject;

public final class LiquidityResume extends z4.c_2 {

    public final IntentBuilder service;

    public int stateBits;

    public Object input;

    /**
     * n never writes review, request or response, so they keep whatever value they hold when n
     * runs.
     */
    public PreparedNativeLiquidity review;

    public JSONObject request;

    public JSONObject response;

    public LiquidityResume(IntentBuilder service, z4.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object obj) {
        Object recordAuthorizedTrade;
        this.input = obj;
        // sign bit marks the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        recordAuthorizedTrade = this.service.recordAuthorizedTrade(null, null, null, this);
        return recordAuthorizedTrade;
    }
}
