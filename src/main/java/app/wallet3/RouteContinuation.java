/*
 * Holds only the stored value and label for TerminalViewModel.loadObservations. n saves its
 * argument, sets label's top bit and re-enters loadObservations with this object.
 */
package app.wallet3;

import java.util.Set;

public final class RouteContinuation extends z4.c_2 {
    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public RouteContinuation(TerminalViewModel terminalViewModel, z4.c_2 continuation) {
        super(continuation);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Set set = TerminalViewModel.executableTools;
        return this.owner.loadObservations(this);
    }
}
