/*
 * Saves a suspended UserSession.authenticate call so it can resume: n records the incoming value
 * and calls authenticate again with this object.
 */
package app.auth;

// Continuation state for UserSession.authenticate.
public final class AuthenticateContinuation extends z4.c_2 {
    public Object result;

    public int resumeState;

    public final UserSession owner;

    public AuthenticateContinuation(UserSession owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object p0) {
        result = p0;
        // Sets only the top bit and keeps the others, so a resumeState of 2 becomes 2 | 0x80000000
        // = -2147483646.
        resumeState |= Integer.MIN_VALUE;
        Object ret = owner.authenticate(null, this);
        if (ret == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new t4.Result(ret);
    }
}
