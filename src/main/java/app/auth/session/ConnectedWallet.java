/*
 * Holds one linked Telegram account as the service sends it: a required user id, an optional
 * username, and first and latest verification times. ConnectedWalletSerializer builds it and
 * passes a bitmask of the elements it met. Equality, hash and text form cover all four fields.
 */
package app.auth.session;

import java.util.Objects;

/** A linked Telegram account. */
@kotlinx.serialization.Serializable
public final class ConnectedWallet implements RpcUrlPair {
    public final String telegramUserId;
    public final String username;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public ConnectedWallet(int seen, String telegramUserId, String username, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Only bit 0, telegram_user_id, is required. A mask of 14 (username and both times, no id)
        // fails, and no object is returned. Masks of 1 or 15 pass.
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, ConnectedWalletSerializer.instance.getDescriptor());
            throw null;
        }
        this.telegramUserId = telegramUserId;
        this.username = username;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedWallet)) {
            return false;
        }
        ConnectedWallet that = (ConnectedWallet) other;
        // Objects.equals lets optional fields that are both null count as equal.
        return Objects.equals(this.telegramUserId, that.telegramUserId) && Objects.equals(this.username, that.username) && Objects.equals(this.firstVerifiedAt, that.firstVerifiedAt) && Objects.equals(this.latestVerifiedAt, that.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.telegramUserId, this.username, this.firstVerifiedAt, this.latestVerifiedAt);
    }

    @Override
    public String toString() {
        return "ConnectedWallet(telegramUserId=" + this.telegramUserId + ", username=" + this.username + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
