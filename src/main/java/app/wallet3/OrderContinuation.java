/*
 * Resumable frame for ConditionalOrderScheduler.runVerifier. It keeps the operation, the verifier,
 * its current path and its payload across suspensions.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuation extends ContinuationImpl {
    public Object result;
    public final ConditionalOrderScheduler owner;
    public int label;
    public Object operation;
    public Object verifier;
    public String currentVerifierPath;
    public Object verifierPayload;

    public OrderContinuation(ConditionalOrderScheduler conditionalOrderScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conditionalOrderScheduler;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the sign bit is set, runVerifier is re-entered with four null placeholders. It
        // restores its real arguments from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runVerifier(null, null, null, null, this);
    }
}
