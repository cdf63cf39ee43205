package app.wallet3;

public final class PISuspendContinuation extends z4.c_2 {
    public final ProgramClient owner;
    public int resumeState;
    public Object result;
    // Locals kept across suspension points of ProgramClient.runChain.
    public Object first;
    public Chain chain;
    public String label;

    public PISuspendContinuation(ProgramClient owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the state in the lower 31 bits, so state 2 becomes
        // 0x80000002. result is stored first.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.runChain(null, null, null, this);
    }
}
