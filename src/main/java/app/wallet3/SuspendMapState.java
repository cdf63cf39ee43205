/*
 * Keeps the owner, a pending NativeForm, a params map and the latest result between calls. n
 * stores the result, sets bit 31 of flags, then calls owner.submitForm again with null and this
 * state, passing on PublicMessageException and JSONException.
 */
package app.wallet3;

import java.util.LinkedHashMap;

import org.json.JSONException;

/* Continuation state of NativeToolRepository.submitForm. */
public final class SuspendMapState extends z4.c_2 {

    public final NativeToolRepository owner;
    public NativeForm pendingCall;
    public LinkedHashMap params;
    public Object result;
    public int flags;

    public SuspendMapState(NativeToolRepository owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) throws PublicMessageException, JSONException {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.submitForm(null, this);
    }
}
