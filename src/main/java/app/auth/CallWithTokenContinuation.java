/*
 * Keeps the callback, token and user of a suspended UserSession.callWithToken call in public
 * fields, and re-enters callWithToken when n is invoked.
 */
package app.auth;

// Continuation state for UserSession.callWithToken.
public final class CallWithTokenContinuation extends z4.c_2 {
    public H4.a_2 callback;

    public Object result;

    public int resumeState;

    public String token;

    public UserSession user;

    public final UserSession owner;

    public CallWithTokenContinuation(UserSession owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object p0) {
        result = p0;
        resumeState |= Integer.MIN_VALUE;
        // Both parameters are passed as null, with this object as the continuation; a suspended
        // marker is returned unchanged, and anything else is wrapped in a Result.
        Object ret = owner.callWithToken(null, null, this);
        if (ret == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new t4.Result(ret);
    }
}
