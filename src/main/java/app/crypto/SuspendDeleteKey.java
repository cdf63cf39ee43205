/*
 * A suspend block that removes the entry keyed by OAuthSessionStore.credentialStore from the
 * preferences object it receives. h binds a new instance to those preferences through j, runs n
 * once with unit and returns unit.
 */
package app.crypto;

import oauth.session.OAuthSessionStore;

public final class SuspendDeleteKey extends z4.i_2 implements H4.e_2 {
    public Object collector;

    public final OAuthSessionStore store;

    public SuspendDeleteKey(OAuthSessionStore store, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object h(Object preferences, Object completion) {
        SuspendDeleteKey coroutine = (SuspendDeleteKey) this.j((C1.b_2) preferences, (kotlin.coroutines.Continuation) completion);
        t4.y_2 unit = t4.y_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(Object value, kotlin.coroutines.Continuation completion) {
        SuspendDeleteKey coroutine = new SuspendDeleteKey(store, completion);
        // n later casts this receiver to C1.b_2 and deletes the key through it, so collector has
        // to be set before n runs.
        coroutine.collector = value;
        return coroutine;
    }

    @Override
    public final Object n(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        g0.a_2.a0(result);
        ((C1.b_2) this.collector).d((C1.f) this.store.credentialStore);
        return t4.y_2.a;
    }
}
