/*
 * AssetType that wraps one UserSession; equality, hashing and text all defer to that session, so
 * wrappers of equal sessions are equal.
 */
package app.auth;

import I4.Intrinsics;

public final class Authenticated implements AssetType {
    public final UserSession user;

    public Authenticated(UserSession user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Authenticated) {
            return Intrinsics.a(this.user, ((Authenticated) other).user);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The field is dereferenced directly, so a null user makes this throw
        // NullPointerException.
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "Authenticated(user=" + this.user + ")";
    }
}
