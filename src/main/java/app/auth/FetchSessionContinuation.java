/*
 * Records the value that a suspended UserSession.fetchSession call resumes with, and re-enters
 * fetchSession with this object as its only argument.
 */
package app.auth;

// Continuation state for UserSession.fetchSession.
public final class FetchSessionContinuation extends z4.c_2 {
    public Object result;

    public int resumeState;

    public final UserSession owner;

    public FetchSessionContinuation(UserSession owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object p0) {
        result = p0;
        // Top bit set, lower bits kept: a resumeState of 1 becomes -2147483647.
        resumeState |= Integer.MIN_VALUE;
        Object ret = owner.fetchSession(this);
        if (ret == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new t4.Result(ret);
    }
}
