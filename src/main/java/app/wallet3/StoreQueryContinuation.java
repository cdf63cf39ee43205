/*
 * Keeps a long count, a saved object, an iterator and a Chain cursor for
 * TerminalViewModel.loadTradeHistory. n stores its argument, sets label's top bit and re-enters
 * loadTradeHistory with this object.
 */
package app.wallet3;

import java.util.Iterator;
import java.util.Set;

public final class StoreQueryContinuation extends z4.c_2 {
    public long count;
    public Object tempM;
    public Iterator iterator;
    public Chain cursor;
    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public StoreQueryContinuation(TerminalViewModel terminalViewModel, z4.c_2 continuation) {
        super(continuation);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Set set = TerminalViewModel.executableTools;
        return this.owner.loadTradeHistory(this);
    }
}
