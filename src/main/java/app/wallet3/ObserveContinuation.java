/*
 * Keeps a long count, a Network2 state and a key for TerminalViewModel.loadPools. n stores the
 * value it gets, sets label's top bit and calls loadPools again with only this object.
 */
package app.wallet3;

import java.util.Set;

public final class ObserveContinuation extends z4.c_2 {
    public long count;
    public Network2 state;
    public String key;
    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public ObserveContinuation(TerminalViewModel terminalViewModel, z4.c_2 continuation) {
        super(continuation);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Set set = TerminalViewModel.executableTools;
        return this.owner.loadPools(this);
    }
}
