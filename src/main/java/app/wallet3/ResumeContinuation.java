/*
 * Continuation object for CrossChainDepositFlow.verifyAccount. It keeps one string argument and
 * the resume label between suspensions.
 */
package app.wallet3;

import continuation.Continuation;

public final class ResumeContinuation extends Continuation {

    public String argument;

    public Object result;

    public int label;

    public final CrossChainDepositFlow flow;

    public ResumeContinuation(CrossChainDepositFlow crossChainDepositFlow, Continuation continuation) {
        super(continuation);
        this.flow = crossChainDepositFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Resumes verifyAccount from its saved state. The real argument is kept in the argument
        // field.
        return this.flow.verifyAccount(null, this);
    }
}
