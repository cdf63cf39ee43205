/*
 * Carries the resume point for TheOrders.recordSettlement. n stores its argument in result, ORs
 * Integer.MIN_VALUE into resumeState so the sign bit is set without touching the lower 31 bits,
 * and re-enters recordSettlement with three null arguments, leaving this object as the only data
 * that call receives.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JBSuspendContinuation extends z4.c_2 {
    // Locals kept across suspension points of TheOrders.recordSettlement.
    public SettlementRequest request;
    public JSONObject firstJson;
    public JSONObject secondJson;
    public final TheOrders owner;
    public int resumeState;
    public Object result;

    public JBSuspendContinuation(TheOrders owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.recordSettlement(null, null, null, this);
    }
}
