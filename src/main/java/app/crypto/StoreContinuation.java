/*
 * Resumption object for UserSignerKeyStore.loadSignerKey. n records the result, sets the sign bit
 * of label and calls loadSignerKey again with itself as its only argument, returning that call's
 * outcome.
 */
package app.crypto;

import keystore.UserSignerKeyStore;

public final class StoreContinuation extends z4.c_2 {
    public UserSignerKeyStore savedStore;

    public Object result;

    public int label;

    public final UserSignerKeyStore store;

    public StoreContinuation(UserSignerKeyStore store, z4.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.loadSignerKey(this);
    }
}
