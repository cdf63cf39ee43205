/*
 * Resumption object for UserSignerKeyStore.saveSignerKey. When n receives a result it records it,
 * sets the sign bit of label and calls saveSignerKey again with itself as the continuation,
 * returning whatever that call returns.
 */
package app.crypto;

import keystore.UserSignerKeyStore;

public final class AltStoreContinuation extends z4.c_2 {
    public UserSignerKeyStore savedStore;

    public Object result;

    public int label;

    public final UserSignerKeyStore store;

    public AltStoreContinuation(UserSignerKeyStore store, z4.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.saveSignerKey(null, this);
    }
}
