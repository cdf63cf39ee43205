/*
 * Carries the resume point for TerminalViewModel.syncAccountAndBalances: n stores its argument in
 * result, sets the sign bit of resumeState, then calls that method again with this object.
 */
package app.wallet3;

public final class FHSuspendContinuation extends z4.c_2 {
    public final TerminalViewModel owner;
    public int resumeState;
    public Object result;

    public FHSuspendContinuation(TerminalViewModel owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.syncAccountAndBalances(this);
    }
}
