package app.plugin;

import O2.d_2;

public final class SuspendContinuation extends z4.c_2 {
    public Object value;
    public int state;
    public final d_2 owner;

    public SuspendContinuation(d_2 owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed result and re-enters owner.b with this object, so the call continues from
     * its saved state.
     */
    @Override
    public final Object n(Object result) {
        this.value = result;
        // The sign bit marks that the call is being resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
