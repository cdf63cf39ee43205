/*
 * Returns the shared PersistedUserSignerKeySerializer instance for PersistedUserSignerKey.
 */
package app.crypto;

import m5.KSerializer;

public final class PersistedUserSignerKeyCompanion {
    public final KSerializer serializer() {
        return PersistedUserSignerKeySerializer.instance;
    }
}
