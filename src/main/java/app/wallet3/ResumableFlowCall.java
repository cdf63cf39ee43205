/*
 * Continuation frame for AccountRepository.runFlow. It holds a boolean, repository, record,
 * profile and string values across suspensions. On resume, invokeSuspend keeps the outcome, sets
 * the sign bit of label and calls runFlow again with null, false and this frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableFlowCall extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public AccountRecord L$3;
    public AccountRepository L$4;
    public AccountProfile L$5;
    public String L$6;
    public AccountRepository L$7;

    public int label;
    public Object outcome;
    public final AccountRepository owner;

    public ResumableFlowCall(AccountRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.outcome = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runFlow(null, false, this);
    }
}
