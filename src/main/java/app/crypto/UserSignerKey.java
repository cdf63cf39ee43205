/*
 * An immutable value pairing a base64 private key with an expiry time in milliseconds. Equality
 * needs both fields to match, and the hash mixes both, so equal instances hash alike.
 */
package app.crypto;

public final class UserSignerKey {

    public final String privateKeyBase64;

    public final long expiresAtMs;

    public UserSignerKey(String privateKeyBase64, long expiresAtMs) {
        I4.k_2.e(privateKeyBase64, "privateKeyBase64");
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof UserSignerKey)) {
                return false;
            }

            String otherKey = ((UserSignerKey) other).privateKeyBase64;
            if (!I4.k_2.a(this.privateKeyBase64, otherKey)) {
                return false;
            } else {
                return this.expiresAtMs == ((UserSignerKey) other).expiresAtMs;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The key's hash is scaled by 31 and then the expiry's hash is added. For example, a key
        // hash of 2 and an expiry of 5 give 62 + Long.hashCode(5) = 67.
        int keyHash = this.privateKeyBase64.hashCode() * 31;
        return Long.hashCode(this.expiresAtMs) + keyHash;
    }

    @Override
    public final String toString() {
        return "UserSignerKey(privateKeyBase64=" + this.privateKeyBase64 + ", expiresAtMs=" + this.expiresAtMs + ")";
    }
}
