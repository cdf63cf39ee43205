/*
 * Carries the resume point for TheOrders.verifyTransfer. n stores its argument in result, ORs
 * Integer.MIN_VALUE into resumeState so the sign bit is set without touching the lower 31 bits,
 * and re-enters verifyTransfer with three null arguments, leaving this object as the only data
 * that call receives.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JCSuspendContinuation extends z4.c_2 {
    // Locals kept across suspension points of TheOrders.verifyTransfer.
    public TransferRequest request;
    public JSONObject firstJson;
    public JSONObject secondJson;
    public final TheOrders owner;
    public int resumeState;
    public Object result;

    public JCSuspendContinuation(TheOrders owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.verifyTransfer(null, null, null, this);
    }
}
