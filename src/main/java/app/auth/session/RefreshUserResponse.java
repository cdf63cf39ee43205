/*
 * Carries a refreshed PrivyUserResponse and an identity token, built by
 * RefreshUserResponseSerializer with a mask that must show both keys.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;

@m5.g_2
public final class RefreshUserResponse {

    public final PrivyUserResponse user;
    public final String identityToken;
    public static final RefreshUserResponseCompanion Companion = new RefreshUserResponseCompanion();

    public RefreshUserResponse(int seen, PrivyUserResponse user, String identityToken) {
        // Bit 1 is user and bit 2 is identityToken. With no identity_token key, seen is 1, and 1 &
        // 3 = 1 takes the q5.a0_2.l path.
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, RefreshUserResponseSerializer.instance.d());
            throw null;
        }
        this.user = user;
        this.identityToken = identityToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshUserResponse)) {
            return false;
        }
        RefreshUserResponse other = (RefreshUserResponse) obj;
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityToken, other.identityToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // user is dereferenced, so it must be non-null; a null identityToken adds 0 to the hash of
        // user times 31.
        int userHash = this.user.hashCode() * 31;
        String identityToken = this.identityToken;
        return userHash + (identityToken == null ? 0 : identityToken.hashCode());
    }

    @Override
    public final String toString() {
        return "RefreshUserResponse(user=" + this.user + ", identityToken=" + this.identityToken + ")";
    }
}
