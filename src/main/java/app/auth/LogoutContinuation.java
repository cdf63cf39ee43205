/*
 * Carries a suspended UserSession.logout call: n stores the resumed value, flags resumeState and
 * calls logout again with itself.
 */
package app.auth;

// Continuation state for UserSession.logout.
public final class LogoutContinuation extends z4.c_2 {
    public Object result;

    public int resumeState;

    public final UserSession owner;

    public LogoutContinuation(UserSession owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object p0) {
        result = p0;
        resumeState |= Integer.MIN_VALUE;
        // A suspended marker passes through as is; any other return is wrapped in a new Result.
        Object ret = owner.logout(this);
        if (ret == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new t4.Result(ret);
    }
}
