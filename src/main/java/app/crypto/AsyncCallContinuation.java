/*
 * Resumption object for LocalStore.callWithSignerKey. n stores the incoming value, sets the sign
 * bit of label and re-enters that method with null arguments and itself. It returns
 * COROUTINE_SUSPENDED unchanged and wraps any other outcome in t4.l_2.
 */
package app.crypto;

import storage.LocalStore;

public final class AsyncCallContinuation extends z4.c_2 {
    public LocalStore ownerCall;

    public Object result;

    public UserSignerKey state;

    public Object value;

    public int label;

    public final LocalStore owner;

    public AsyncCallContinuation(LocalStore owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.callWithSignerKey(null, null, this);
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new t4.l_2(outcome);
    }
}
