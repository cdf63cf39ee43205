/*
 * Carries the resume point for TheOrders.prepareRoute. n stores its argument in result and sets
 * the sign bit of resumeState, keeping its lower bits. It then calls prepareRoute with a null
 * first argument and false as the flag on every resumption, so this object is the only varying
 * data that call receives.
 */
package app.wallet3;

public final class TradeASuspendContinuation extends z4.c_2 {
    // Locals kept across suspension points of TheOrders.prepareRoute.
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    public Object spilledFifth;
    public boolean spilledFlag;
    public final TheOrders owner;
    public int resumeState;
    public Object result;

    public TradeASuspendContinuation(TheOrders owner, z4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.prepareRoute(null, false, this);
    }
}
