/*
 * Immutable pair of access and refresh token strings with value equality: two instances are equal
 * only when both fields match in turn, and the hash mixes both.
 */
package app.auth;

import I4.Intrinsics;

public final class AuthTokens {
    public final String accessToken;
    public final String refreshToken;

    public AuthTokens(String accessToken, String refreshToken) {
        // Both tokens go through Intrinsics.e before being stored.
        Intrinsics.e(accessToken, "accessToken");
        Intrinsics.e(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthTokens)) {
            return false;
        }
        AuthTokens authTokens = (AuthTokens) other;
        if (!Intrinsics.a(this.accessToken, authTokens.accessToken)) {
            return false;
        }
        return Intrinsics.a(this.refreshToken, authTokens.refreshToken);
    }

    @Override
    public int hashCode() {
        // Access hash times 31 plus refresh hash. For tokens "a" (97) and "b" (98) this gives
        // 97*31 + 98 = 3105; swapping the two tokens gives a different value, in line with the
        // order-sensitive equals.
        return this.refreshToken.hashCode() + (this.accessToken.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthTokens(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        return A.o_2.q(sb, this.refreshToken, ")");
    }
}
