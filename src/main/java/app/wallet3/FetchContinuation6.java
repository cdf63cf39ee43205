/*
 * Keeps result and label for a suspended TerminalViewModel.runRefreshLoop call; n stores the
 * incoming value, sets the sign bit of label and passes this object back to runRefreshLoop.
 */
package app.wallet3;

public final class FetchContinuation6 extends z4.c_2 {
    public Object result;
    public int label;
    public final TerminalViewModel this$0;

    public FetchContinuation6(TerminalViewModel terminalViewModel, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = terminalViewModel;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TerminalViewModel.runRefreshLoop(this.this$0, this);
    }
}
