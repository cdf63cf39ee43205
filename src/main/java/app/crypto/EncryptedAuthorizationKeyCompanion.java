/*
 * Gives callers the shared EncryptedAuthorizationKey serializer without reaching into the
 * serializer class.
 */
package app.crypto;

import m5.KSerializer;

public final class EncryptedAuthorizationKeyCompanion {
    public final KSerializer serializer() {
        return EncryptedAuthorizationKeySerializer.instance;
    }
}
