/*
 * Pairs a subject with an access token, both passed to I4.k_2.e. equals compares both through
 * I4.k_2.a. hashCode is subject's hash times 31 plus the token's hash, so the token takes part in
 * both.
 */
package app.wallet3;

public final class NativeIdentity {
    public final String subject;
    public final String accessToken;

    public NativeIdentity(String subject, String accessToken) {
        I4.k_2.e(subject, "subject");
        I4.k_2.e(accessToken, "accessToken");
        this.subject = subject;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeIdentity)) {
            return false;
        }
        NativeIdentity nativeIdentity = (NativeIdentity) obj;
        if (!I4.k_2.a(this.subject, nativeIdentity.subject)) {
            return false;
        }
        if (!I4.k_2.a(this.accessToken, nativeIdentity.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.accessToken.hashCode() + (this.subject.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Writes the subject and then the constant text [redacted] where the token would go, so
        // the token's value never appears in this string.
        return A.o_2.q(new StringBuilder("NativeIdentity(subject="), this.subject, ", accessToken=[redacted])");
    }
}
