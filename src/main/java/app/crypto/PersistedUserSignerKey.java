/*
 * Holds a signer private key as a Base64 string together with an expiry time in milliseconds, made
 * serializable through PersistedUserSignerKeySerializer. Decoded values go through the bitmask
 * constructor and values built in code through the two-argument constructor. Equality, hashing and
 * printing cover both fields.
 */
package app.crypto;

import I4.Intrinsics;

import kotlinx.serialization.Serializable;

import q5.a0_2;

@Serializable
public final class PersistedUserSignerKey {
    public static final PersistedUserSignerKeyCompanion Companion = new PersistedUserSignerKeyCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<PersistedUserSignerKey> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final long expiresAtMs;
    public final String privateKeyBase64;

    /**
     * seen uses bit 1 for the key string and bit 2 for the expiry, and only 3 passes. A stored
     * value missing expiresAtMs gives a mask of 1 and is rejected rather than left at 0.
     */
    public PersistedUserSignerKey(int seen, long expiresAtMs, String privateKeyBase64) {
        // Both fields are required; report the missing ones.
        if (3 != (seen & 3)) {
            a0_2.l(seen, 3, PersistedUserSignerKeySerializer.instance.d());
            throw null;
        }
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }

    public PersistedUserSignerKey(String privateKeyBase64, long expiresAtMs) {
        Intrinsics.e(privateKeyBase64, "privateKeyBase64");
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedUserSignerKey)) {
            return false;
        }
        PersistedUserSignerKey persistedUserSignerKey = (PersistedUserSignerKey) obj;
        return Intrinsics.a(this.privateKeyBase64, persistedUserSignerKey.privateKeyBase64) && this.expiresAtMs == persistedUserSignerKey.expiresAtMs;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as the expiry hash plus 31 times the key hash, matching the fields
        // that equals compares.
        return Long.hashCode(this.expiresAtMs) + (this.privateKeyBase64.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PersistedUserSignerKey(privateKeyBase64=" + this.privateKeyBase64 + ", expiresAtMs=" + this.expiresAtMs + ")";
    }
}
