/*
 * Suspension frame for CrossChainDepositFlow.runCycle. Beyond the generic slots it keeps an
 * Iterator and the current NativeCrossLeg, so iteration state survives a suspension. n saves the
 * resume value, sets label's sign bit and calls runCycle again with this frame.
 */
package app.wallet3;

import java.util.Iterator;

public final class ListStepContinuation extends z4.c_2 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Iterator iterator;
    public NativeCrossLeg current;
    public Object saved;
    public boolean flag;
    public Object result;
    public int label;
    public final CrossChainDepositFlow owner;

    public ListStepContinuation(CrossChainDepositFlow walletApi, z4.c_2 continuation) {
        super(continuation);
        this.owner = walletApi;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runCycle(null, false, this);
    }
}
