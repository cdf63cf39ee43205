/*
 * A suspend block that writes one string into a preferences object under the key held in
 * OAuthSessionStore.credentialStore. h builds a fresh instance through j bound to the given
 * preferences, runs its body once with the unit value and returns unit, ignoring what the body
 * returned.
 */
package app.crypto;

import oauth.session.OAuthSessionStore;

public final class StorePutCoroutine extends z4.i_2 implements H4.e_2 {
    public Object collector;

    public final OAuthSessionStore store;

    public final String value;

    public StorePutCoroutine(OAuthSessionStore store, String value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
        this.value = value;
    }

    @Override
    public final Object h(Object preferences, Object completion) {
        StorePutCoroutine coroutine = (StorePutCoroutine) this.j((C1.b_2) preferences, (kotlin.coroutines.Continuation) completion);
        t4.y_2 unit = t4.y_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(Object receiver, kotlin.coroutines.Continuation completion) {
        StorePutCoroutine coroutine = new StorePutCoroutine(store, value, completion);
        // The receiver kept in collector is what n casts to C1.b_2 and writes into, so instances
        // must come from j rather than the constructor alone.
        coroutine.collector = receiver;
        return coroutine;
    }

    @Override
    public final Object n(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        g0.a_2.a0(result);
        C1.b_2 preferences = (C1.b_2) collector;
        C1.f key = (C1.f) store.credentialStore;
        String newValue = this.value;
        preferences.getClass();
        I4.k_2.e(key, "key");
        // Stores this instance's value under the credential key through the preferences object's e
        // method.
        preferences.e(key, newValue);
        return t4.y_2.a;
    }
}
