package app.wallet3;

public final class PSuspendContinuation extends z4.c_2 {
    // Local kept across suspension points of ProgramClient.scheduleOrder.
    public String spilledText;
    public final ProgramClient owner;
    public int resumeState;
    public Object result;

    public PSuspendContinuation(ProgramClient owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the state in the low bits, so state 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.scheduleOrder(null, this);
    }
}
