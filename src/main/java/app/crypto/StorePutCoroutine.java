package app.crypto;

import oauth.session.OAuthSessionStore;

public final class StorePutCoroutine extends z4.i_2 implements H4.e_2 {
    public Object collector;

    public final OAuthSessionStore store;

    public final String value;

    /**
     * value is captured here and copied into each instance made by j, so every run writes the same
     * string.
     */
    public StorePutCoroutine(OAuthSessionStore store, String value, x4.c_2 completion) {
        super(2, completion);
        this.store = store;
        this.value = value;
    }

    @Override
    public final Object h(Object preferences, Object completion) {
        StorePutCoroutine coroutine = (StorePutCoroutine) this.j((C1.b_2) preferences, (x4.c_2) completion);
        t4.y_2 unit = t4.y_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final x4.c_2 j(Object receiver, x4.c_2 completion) {
        StorePutCoroutine coroutine = new StorePutCoroutine(store, value, completion);
        coroutine.collector = receiver;
        return coroutine;
    }

    @Override
    public final Object n(Object result) {
        y4.a_2 suspended = y4.a_2.COROUTINE_SUSPENDED;
        g0.a_2.a0(result);
        C1.b_2 preferences = (C1.b_2) collector;
        C1.f key = (C1.f) store.credentialStore;
        String newValue = this.value;
        preferences.getClass();
        I4.k_2.e(key, "key");
        // Writes under the store's credentialStore key. The method never suspends and returns
        // t4.y_2.a once the write call returns.
        preferences.e(key, newValue);
        return t4.y_2.a;
    }
}
