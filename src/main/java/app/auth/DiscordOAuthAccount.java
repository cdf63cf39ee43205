/*
 * WalletAccount for an OAuth identity: a required subject and username, an optional email and two
 * optional verification times. Equality checks all five fields in order and returns false at the
 * first difference. The hash folds the same five fields in the same order.
 */
package app.auth;

import I4.Intrinsics;

public final class DiscordOAuthAccount implements WalletAccount {
    public final String subject;
    public final String username;

    /**
     * May be null; equals, hashCode and toString each handle that case.
     */
    public final String email;

    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    /**
     * Only subject and username are passed to Intrinsics.e; email and both times are stored as
     * given, null included.
     */
    public DiscordOAuthAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.e(subject, "subject");
        Intrinsics.e(username, "username");
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount other = (DiscordOAuthAccount) obj;
        if (!Intrinsics.a(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.a(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.a(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.a(this.firstVerifiedAt, other.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.a(this.latestVerifiedAt, other.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // Subject and username enter through A.o_2.e. From email onward, each nullable field adds
        // its hash, or 0 when null, and the sum is multiplied by 31, except after the last field.
        int partial = A.o_2.e(this.subject.hashCode() * 31, 31, this.username);
        String email = this.email;
        // With partial P, a null email, first time 3 and a null latest time: ((P + 0)*31 + 3)*31 +
        // 0 = 961P + 93.
        int emailHash = (partial + (email == null ? 0 : email.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedAtHash = (emailHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        return firstVerifiedAtHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiscordOAuthAccount(subject=");
        sb.append(this.subject);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
