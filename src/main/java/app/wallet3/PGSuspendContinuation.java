package app.wallet3;

public final class PGSuspendContinuation extends z4.c_2 {
    public final ProgramClient owner;
    public int resumeState;
    public Object result;
    // Local kept across suspension points of ProgramClient.refreshState.
    public Object value;

    public PGSuspendContinuation(ProgramClient owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the state label in the lower bits, so state 1 becomes
        // 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.refreshState(null, this);
    }
}
