/*
 * Value for a prepared nonce review belonging to one owner subject and wallet: wallet address,
 * review id, expiry, summary list and the review as JSON text. The constructor passes ownerSubject
 * and walletId to I4.k_2.e, and getReviewJson parses the stored text. equals, hashCode and
 * toString cover all seven fields in declaration order.
 */
package app.wallet3;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreparedNativeNonce {

    public final String ownerSubject;

    public final String walletId;

    public final String walletAddress;

    public final String id;

    public final long expires;

    public final List summary;

    public final String serializedReview;

    public PreparedNativeNonce(
            String ownerSubject,
            String walletId,
            String walletAddress,
            String id,
            long expires,
            List summary,
            String serializedReview
    ) {
        I4.k_2.e(ownerSubject, "ownerSubject");
        I4.k_2.e(walletId, "walletId");

        this.ownerSubject = ownerSubject;
        this.walletId = walletId;
        this.walletAddress = walletAddress;
        this.id = id;
        this.expires = expires;
        this.summary = summary;
        this.serializedReview = serializedReview;
    }

    /**
     * serializedReview is parsed anew on each call. Text that is not a JSON object raises
     * JSONException from the org.json constructor.
     */
    public final JSONObject getReviewJson() throws JSONException {
        return new JSONObject(this.serializedReview);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {

            return true;
        }

        if (!(o instanceof PreparedNativeNonce)) {

            return false;
        }
        final PreparedNativeNonce t = (PreparedNativeNonce) o;

        if (!I4.k_2.a(this.ownerSubject, t.ownerSubject)) {

            return false;
        }

        if (!I4.k_2.a(this.walletId, t.walletId)) {

            return false;
        }

        if (!I4.k_2.a(this.walletAddress, t.walletAddress)) {

            return false;
        }

        if (!I4.k_2.a(this.id, t.id)) {

            return false;
        }

        // expires is the only primitive field and is compared by value, while the other fields go
        // through I4.k_2.a.
        if (this.expires != t.expires) {

            return false;
        }

        if (!I4.k_2.a(this.summary, t.summary)) {

            return false;
        }

        if (!I4.k_2.a(this.serializedReview, t.serializedReview)) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Read from the inside out: ownerSubject times 31 seeds the hash, then walletId,
        // walletAddress and id are folded by A.o_2.e, expires by n0.F_2.c, and summary by n0.F_2.e
        // on the next line.
        int hashCode = n0.F_2.c(A.o_2.e(A.o_2.e(A.o_2.e(this.ownerSubject.hashCode() * 31, 31, this.walletId), 31,
                this.walletAddress), 31, this.id), 31, this.expires);
        hashCode = n0.F_2.e(this.summary, hashCode, 31);
        // serializedReview closes the fold without a multiplication.
        return this.serializedReview.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "PreparedNativeNonce(ownerSubject=" + this.ownerSubject + ", walletId=" + this.walletId + ", walletAddress=" + this.walletAddress + ", id=" + this.id + ", expires=" + this.expires + ", summary=" + this.summary + ", serializedReview=" + this.serializedReview + ")";
    }
}
