/*
 * Resumable frame for IntentBuilder.prepareLiquidityReview. It keeps the route, fee, pool and both
 * token values between suspension points.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LiquidityReviewContinuation extends ContinuationImpl {
    public Object result;
    public final IntentBuilder owner;
    public int label;
    public Object route;
    public Object fee;
    public Object pool;
    public Object token0;
    public Object token1;

    public LiquidityReviewContinuation(IntentBuilder intentBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = intentBuilder;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result and the sign bit marks the frame as resuming before
        // prepareLiquidityReview is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareLiquidityReview(null, this);
    }
}
