/*
 * Serves as the resumption object for ConditionalOrderScheduler.schedule. Besides the resumed
 * value and the label, it carries six object slots, a flag and two ints for schedule to fill and
 * read back; no code in this class writes them.
 */
package app.wallet3;

import z4.ContinuationImpl;

public final class SignalContinuation extends ContinuationImpl {

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public boolean resume;
    public int savedNumber;
    public int savedOtherNumber;
    public Object result;
    public int label;
    public final ConditionalOrderScheduler scheduler;

    public SignalContinuation(ConditionalOrderScheduler conditionalOrderScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.scheduler = conditionalOrderScheduler;
    }

    @Override // z4.ContinuationImpl
    public final Object n(Object result) {
        this.result = result;
        // Setting the top bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Unlike the wallet signing continuation, the outcome of schedule is returned as is,
        // without a Result wrapper.
        return this.scheduler.schedule(null, false, this);
    }
}
