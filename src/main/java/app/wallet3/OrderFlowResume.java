/*
 * Keeps saved values for a resumed call into IntentBuilder.loadReviews. n stores the incoming
 * value in result, flags stateBits and re-enters loadReviews with itself as the only argument.
 */
package app.wallet3;

import java.util.List;

public final class OrderFlowResume extends z4.c_2 {

    public final IntentBuilder service;

    public int stateBits;

    public Object result;

    public List items;

    public String text;

    public OrderFlowResume(IntentBuilder service, z4.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object obj) {
        Object orderFlowResume;
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        orderFlowResume = this.service.loadReviews(this);
        return orderFlowResume;
    }
}
