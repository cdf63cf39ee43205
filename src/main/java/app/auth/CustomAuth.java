/*
 * WalletAccount for a custom user id with two optional verification times, compared and hashed by
 * all three fields in declaration order.
 */
package app.auth;

import I4.Intrinsics;

public final class CustomAuth implements WalletAccount {
    public final String customUserId;

    /**
     * Optional. Null hashes as 0, the same as a stored 0, though equals still tells the two apart.
     */
    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    /**
     * Only customUserId goes through Intrinsics.e; both times may be null.
     */
    public CustomAuth(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.e(customUserId, "customUserId");
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CustomAuth)) {
            return false;
        }
        CustomAuth other = (CustomAuth) obj;
        if (!Intrinsics.a(this.customUserId, other.customUserId)) {
            return false;
        }
        if (!Intrinsics.a(this.firstVerifiedAt, other.firstVerifiedAt)) {
            return false;
        }
        return Intrinsics.a(this.latestVerifiedAt, other.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // Running hash: the id hash times 31, plus the first time's hash, times 31, plus the
        // latest time's hash. With id hash h, first 10 and latest 20 this is (31h + 10)*31 + 20 =
        // 961h + 330.
        int customUserId = this.customUserId.hashCode() * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedAtHash = (customUserId + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        return firstVerifiedAtHash + (latestVerifiedAt == null ? 0 : latestVerifiedAt.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAuth(customUserId=");
        sb.append(this.customUserId);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
