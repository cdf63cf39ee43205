/*
 * Holds result, resumeState and a user reference for a suspended UserSession.refreshUser call; n
 * feeds the resumed value back in by calling refreshUser again.
 */
package app.auth;

// Continuation state for UserSession.refreshUser.
public final class RefreshUserContinuation extends z4.c_2 {
    public Object result;

    public int resumeState;

    public UserSession user;

    public final UserSession owner;

    public RefreshUserContinuation(UserSession owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object p0) {
        result = p0;
        resumeState |= Integer.MIN_VALUE;
        // Re-entry always passes false for the flag and this object as the continuation; a
        // suspended marker is returned unchanged.
        Object ret = owner.refreshUser(false, this);
        if (ret == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new t4.Result(ret);
    }
}
