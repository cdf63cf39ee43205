/*
 * Holds saved fields and a label for re-entering ConditionalOrderScheduler.execute. When n is
 * called, it stores the incoming value in result, marks label, and calls execute again with a null
 * first argument and this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class SuspendContinuation extends z4.c_2 {
    public Object savedObject;
    public Object savedValue;
    public String savedText;
    public JSONObject savedJson;
    public Object result;
    public int label;
    public final ConditionalOrderScheduler scheduler;

    public SuspendContinuation(ConditionalOrderScheduler scheduler, z4.c_2 completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object n(Object value) {
        this.result = value;
        // the high bit tells the scheduler that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.execute(null, this);
    }
}
