/*
 * Holds the suspended state of ConditionalOrderScheduler.dispatch between suspension points. label
 * records the resume point, and the other fields keep dispatch's locals alive across suspensions.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public final ConditionalOrderScheduler owner;
    public int label;
    public Object currentToken;
    public Object preparationLock;
    public Object registrationGate;
    public Object dispatchClaim;
    public boolean executionCreated;

    public DispatchContinuation(ConditionalOrderScheduler conditionalOrderScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conditionalOrderScheduler;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark this frame as resumed, then re-enters dispatch with
        // placeholder arguments. Dispatch continues from the saved state instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, false, this);
    }
}
