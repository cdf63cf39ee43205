/*
 * Carries a custom user id and two nullable Integer timestamps. It is one of the ten RpcUrlPair
 * subtypes listed in LinkedAccountResponseCompanion, and CustomAuthSerializer creates it with the
 * mask of keys it read.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;

@m5.g_2
public final class CustomAuth implements RpcUrlPair {

    public final String customUserId;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public static final CustomAuthCompanion Companion = new CustomAuthCompanion();

    public CustomAuth(int seen, String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // All three keys are required. With firstVerifiedAt absent, seen is 1 | 4 = 5, and 5 & 7 =
        // 5 rather than 7, so control goes to q5.a0_2.l; throw null raises NullPointerException
        // should that call return.
        if (7 != (seen & 7)) {
            q5.a0_2.l(seen, 7, CustomAuthSerializer.instance.d());
            throw null;
        }
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAuth)) {
            return false;
        }
        CustomAuth other = (CustomAuth) obj;
        if (!Intrinsics.areEqual(this.customUserId, other.customUserId)) {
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
        // customUserId is dereferenced, so it must be non-null, while null timestamps count 0. For
        // example, id "a" (97), first null and latest 5 give (97*31+0)*31+5 = 93222.
        int idHash = this.customUserId.hashCode() * 31;
        Integer first = this.firstVerifiedAt;
        int firstHash = (idHash + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        return firstHash + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomAuth(customUserId=" + this.customUserId + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
