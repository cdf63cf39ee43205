/*
 * Carries a linked account made of a subject, a username, an email and two Integer timestamps, and
 * is another RpcUrlPair subtype of the linked-account list. DiscordOAuthSerializer builds it with
 * a mask of the keys it read, and equals compares the five fields in declaration order.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;

@m5.g_2
public final class DiscordOAuthAccount implements RpcUrlPair {

    public final String subject;
    public final String username;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public static final DiscordOAuthAccountCompanion Companion = new DiscordOAuthAccountCompanion();

    public DiscordOAuthAccount(int seen, String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Bits 1, 2, 4, 8 and 16 follow the fields in order, and all five are required. With email
        // absent, seen is 27 and 27 & 31 = 27, so the q5.a0_2.l path is taken; bits above 16 are
        // masked off.
        if (31 != (seen & 31)) {
            q5.a0_2.l(seen, 31, DiscordOAuthSerializer.instance.d());
            throw null;
        }
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount other = (DiscordOAuthAccount) obj;
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subject is dereferenced, so it must be non-null. email and both timestamps count 0 when
        // null, and the running total is multiplied by 31 after each field except the last.
        int nameHash = A.o_2.e(this.subject.hashCode() * 31, 31, this.username);
        String email = this.email;
        int emailHash = (nameHash + (email == null ? 0 : email.hashCode())) * 31;
        Integer first = this.firstVerifiedAt;
        int firstHash = (emailHash + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        return firstHash + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DiscordOAuthAccount(subject=" + this.subject + ", username=" + this.username + ", email=" + this.email + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
