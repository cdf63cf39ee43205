/*
 * Saved state for a resumed call into IntentBuilder.resumeNear. n keeps the incoming value in
 * input, flags stateBits and calls resumeNear(null, false, this).
 */
package app.wallet3;

public final class StatusResume extends z4.c_2 {

    public final IntentBuilder service;

    public int stateBits;

    public Object input;

    /**
     * n never writes first through fourth or flag.
     */
    public Object first;

    public boolean flag;

    public Object second;

    public Object third;

    public Object fourth;

    public StatusResume(IntentBuilder service, z4.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object obj) {
        Object statusResume;
        this.input = obj;
        // sign bit marks the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        statusResume = this.service.resumeNear(null, false, this);
        return statusResume;
    }
}
