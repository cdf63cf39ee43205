/*
 * Value pair of a required user and an optional identity token, compared field by field, with a
 * hash consistent with that comparison.
 */
package app.auth;

import I4.Intrinsics;

public final class RefreshUserResult {
    public final auth2.User user;

    /**
     * May be null; the hash counts a null token as 0.
     */
    public final String identityToken;

    public RefreshUserResult(auth2.User user, String identityToken) {
        this.user = user;
        this.identityToken = identityToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RefreshUserResult)) {
            return false;
        }
        RefreshUserResult other = (RefreshUserResult) obj;
        if (!Intrinsics.a(this.user, other.user)) {
            return false;
        }
        return Intrinsics.a(this.identityToken, other.identityToken);
    }

    @Override
    public int hashCode() {
        // User hash times 31 plus the token hash, or 0 for a null token: with user hash 4 and no
        // token this is 124. A null user makes this throw NullPointerException.
        return (this.user.hashCode() * 31)
                + (this.identityToken == null ? 0 : this.identityToken.hashCode());
    }

    @Override
    public String toString() {
        return "RefreshUserResult(user=" + this.user + ", identityToken=" + this.identityToken + ")";
    }
}
