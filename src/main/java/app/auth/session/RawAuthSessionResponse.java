/*
 * Carries one session reply: a nested PrivyUserResponse plus the strings token, refreshToken,
 * sessionUpdateAction and identityToken. RawAuthSessionResponseSerializer builds it with a mask
 * that must show all five keys, whatever their values. equals compares every field, and hashCode
 * treats all fields except sessionUpdateAction as possibly null.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;

@m5.g_2
public final class RawAuthSessionResponse {

    public final PrivyUserResponse user;
    public final String token;
    public final String refreshToken;
    public final String sessionUpdateAction;
    public final String identityToken;
    public static final RawAuthSessionResponseCompanion Companion = new RawAuthSessionResponseCompanion();

    public RawAuthSessionResponse(int seen, PrivyUserResponse user, String token, String refreshToken, String sessionUpdateAction, String identityToken) {
        // Bits 1 to 16 follow user, token, refreshToken, sessionUpdateAction and identityToken. A
        // reply lacking identity_token gives seen 15, and since 15 & 31 = 15 the q5.a0_2.l path is
        // taken.
        if (31 != (seen & 31)) {
            q5.a0_2.l(seen, 31, RawAuthSessionResponseSerializer.instance.d());
            throw null;
        }
        this.user = user;
        this.token = token;
        this.refreshToken = refreshToken;
        this.sessionUpdateAction = sessionUpdateAction;
        this.identityToken = identityToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawAuthSessionResponse)) {
            return false;
        }
        RawAuthSessionResponse other = (RawAuthSessionResponse) obj;
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionUpdateAction, other.sessionUpdateAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityToken, other.identityToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PrivyUserResponse user = this.user;
        int identityHash = 0;
        // Null fields count 0 before each multiply by 31. sessionUpdateAction goes straight to
        // A.o_2.e, and identityHash stays 0 when identityToken is null.
        int userHash = (user == null ? 0 : user.hashCode()) * 31;
        String token = this.token;
        int tokenHash = (userHash + (token == null ? 0 : token.hashCode())) * 31;
        String refreshToken = this.refreshToken;
        int actionHash = A.o_2.e((tokenHash + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31, 31, this.sessionUpdateAction);
        String identityToken = this.identityToken;
        if (identityToken != null) {
            identityHash = identityToken.hashCode();
        }
        return actionHash + identityHash;
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, and A.o_2.q receives the builder with the last
        // value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("RawAuthSessionResponse(user=");
        sb.append(this.user);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", sessionUpdateAction=");
        sb.append(this.sessionUpdateAction);
        sb.append(", identityToken=");
        return A.o_2.q(sb, this.identityToken, ")");
    }
}
