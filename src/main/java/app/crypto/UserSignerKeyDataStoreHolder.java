/*
 * Wraps a single DataStore, and equals, hashCode and toString all defer to that store, so two
 * holders are equal exactly when their stores are equal.
 */
package app.crypto;

public final class UserSignerKeyDataStoreHolder {

    public final androidx.datastore.core.DataStore dataStore;

    public UserSignerKeyDataStoreHolder(androidx.datastore.core.DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once. A non-holder, or a holder whose store is not
        // equal, gives false.
        if (this != other) {
            if (other instanceof UserSignerKeyDataStoreHolder) {
                UserSignerKeyDataStoreHolder holder = (UserSignerKeyDataStoreHolder) other;
                if (this.dataStore.equals(holder.dataStore)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "UserSignerKeyDataStoreHolder(dataStore=" + this.dataStore + ")";
    }

}
