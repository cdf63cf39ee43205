/*
 * Keeps the owner, a pending PreparedNativeLiquidity, a JSON payload, a saved state and the latest
 * result between calls. n stores the result, sets bit 31 of flags and calls
 * owner.authorizeEthereumSend with two nulls and this state.
 */
package app.wallet3;

import org.json.JSONObject;

/* Continuation state of IntentBuilder.authorizeEthereumSend. */
public final class SuspendPayloadState extends z4.c_2 {

    public final IntentBuilder owner;
    public PreparedNativeLiquidity pendingCall;
    public JSONObject payload;
    public Object savedState;
    public Object result;
    public int flags;

    public SuspendPayloadState(IntentBuilder owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.authorizeEthereumSend(null, null, this);
    }
}
