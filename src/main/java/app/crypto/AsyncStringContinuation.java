/*
 * Resumption object for LocalStore.callWithStrings. n stores the incoming value, sets the sign bit
 * of label and re-enters that method with null arguments and itself. It passes COROUTINE_SUSPENDED
 * through as is and wraps every other outcome in t4.l_2.
 */
package app.crypto;

import storage.LocalStore;

public final class AsyncStringContinuation extends z4.c_2 {
    public LocalStore ownerCall;

    public String first;

    public String second;

    public Object value;

    public int label;

    public final LocalStore owner;

    public AsyncStringContinuation(LocalStore owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.callWithStrings(null, null, this);
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new t4.l_2(outcome);
    }
}
