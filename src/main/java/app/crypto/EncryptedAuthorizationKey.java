/*
 * Holds an encrypted authorization key as three strings: the encryption type, the encapsulated key
 * and the ciphertext. Instances come from EncryptedAuthorizationKeySerializer, which passes the
 * constructor a bitmask of the fields it read. The class then compares, hashes and prints by value
 * over all three fields.
 */
package app.crypto;

import I4.Intrinsics;

import auth.JsonBuilder;

import kotlinx.serialization.Serializable;

import q5.a0_2;

@Serializable
public final class EncryptedAuthorizationKey {
    public static final EncryptedAuthorizationKeyCompanion Companion = new EncryptedAuthorizationKeyCompanion();
    public final String ciphertext;
    public final String encapsulatedKey;
    public final String encryptionType;

    /**
     * seen carries one bit per field in serializer order: 1 for the encryption type, 2 for the
     * encapsulated key and 4 for the ciphertext. Only a mask with all three bits set, such as 7,
     * reaches the assignments. A mask of 5 leaves the encapsulated key bit clear and takes the
     * error branch instead.
     */
    public EncryptedAuthorizationKey(int seen, String encryptionType, String encapsulatedKey, String ciphertext) {
        // All three fields are required; report the missing ones.
        if (7 != (seen & 7)) {
            a0_2.l(seen, 7, EncryptedAuthorizationKeySerializer.instance.d());
            throw null;
        }
        this.encryptionType = encryptionType;
        this.encapsulatedKey = encapsulatedKey;
        this.ciphertext = ciphertext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedAuthorizationKey)) {
            return false;
        }
        EncryptedAuthorizationKey encryptedAuthorizationKey = (EncryptedAuthorizationKey) obj;
        return Intrinsics.a(this.encryptionType, encryptedAuthorizationKey.encryptionType) && Intrinsics.a(this.encapsulatedKey, encryptedAuthorizationKey.encapsulatedKey) && Intrinsics.a(this.ciphertext, encryptedAuthorizationKey.ciphertext);
    }

    @Override
    public final int hashCode() {
        return this.ciphertext.hashCode() + JsonBuilder.combineHash(this.encryptionType.hashCode() * 31, 31, this.encapsulatedKey);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedAuthorizationKey(encryptionType=");
        sb.append(this.encryptionType);
        sb.append(", encapsulatedKey=");
        sb.append(this.encapsulatedKey);
        sb.append(", ciphertext=");
        return JsonBuilder.appendClosing(sb, this.ciphertext, ")");
    }
}
