/*
 * Keeps the owner, a pending PreparedNativeLiquidity and the latest result between calls. n stores
 * the result, sets the top bit of flags and calls owner.findStatusBody again with null and this
 * state.
 */
package app.wallet3;

/* Continuation state of IntentBuilder.findStatusBody. */
public final class SuspendCallState extends z4.c_2 {

    public final IntentBuilder owner;
    public PreparedNativeLiquidity pendingCall;
    public Object result;
    public int flags;

    public SuspendCallState(IntentBuilder owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.findStatusBody(null, this);
    }
}
