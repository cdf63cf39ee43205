/*
 * Pairs an EncryptedAuthorizationKey with an expiresAt number as one value built from a serializer
 * bitmask. equals, hashCode and toString work by value and delegate to the nested key for its
 * part.
 */
package app.crypto;

import I4.Intrinsics;

import kotlinx.serialization.Serializable;

import q5.a0_2;

@Serializable
public final class WalletAuthenticateResponse {
    public static final WalletAuthenticateResponseCompanion Companion = new WalletAuthenticateResponseCompanion();
    public final EncryptedAuthorizationKey encryptedAuthorizationKey;
    public final long expiresAt;

    /**
     * Bit 1 stands for the nested key and bit 2 for expiresAt, and a mask of 3 is required. Input
     * without expiresAt gives a mask of 1 and never yields an object.
     */
    public WalletAuthenticateResponse(int seen, EncryptedAuthorizationKey encryptedAuthorizationKey, long expiresAt) {
        // Both fields are required; report the missing ones.
        if (3 != (seen & 3)) {
            a0_2.l(seen, 3, WalletAuthenticateResponseSerializer.instance.d());
            throw null;
        }
        this.encryptedAuthorizationKey = encryptedAuthorizationKey;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletAuthenticateResponse)) {
            return false;
        }
        WalletAuthenticateResponse walletAuthenticateResponse = (WalletAuthenticateResponse) obj;
        EncryptedAuthorizationKey encryptedAuthorizationKey = walletAuthenticateResponse.encryptedAuthorizationKey;
        // Key equality relies on EncryptedAuthorizationKey.equals, which compares all three of its
        // strings.
        return Intrinsics.a(this.encryptedAuthorizationKey, encryptedAuthorizationKey) && this.expiresAt == walletAuthenticateResponse.expiresAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.expiresAt) + (this.encryptedAuthorizationKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WalletAuthenticateResponse(encryptedAuthorizationKey=" + this.encryptedAuthorizationKey + ", expiresAt=" + this.expiresAt + ")";
    }
}
