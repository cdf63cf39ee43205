/*
 * Immutable record of a trade prepared for an owner: the TradingRequest, an id, expiry time,
 * state, summary list, detail string and the review kept as serialized JSON text. parseReview
 * turns that text into a fresh JSONObject on each call. equals, hashCode and toString cover all
 * eight fields.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PreparedNativeTrade {
    public final String ownerSubject;

    public final TradingRequest request;

    public final String id;

    public final long expires;

    public final String state;

    public final ArrayList summary;

    public final String detail;

    public final String serializedReview;

    /**
     * Only ownerSubject and request go to I4.k_2.e. The other strings and the summary list are
     * stored as passed.
     */
    public PreparedNativeTrade(String ownerSubject, TradingRequest request, String id, long expires, String state, ArrayList summary, String detail, String serializedReview) {
        I4.k_2.e(ownerSubject, "ownerSubject");
        I4.k_2.e(request, "request");

        this.ownerSubject = ownerSubject;
        this.request = request;
        this.id = id;
        this.expires = expires;
        this.state = state;
        this.summary = summary;
        this.detail = detail;
        this.serializedReview = serializedReview;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getOwnerSubject() {
        return this.ownerSubject;
    }

    /**
     * Returns the stored ArrayList itself, so a caller that changes it also changes this object's
     * equals and hashCode.
     */
    public final List getSummary() {
        return this.summary;
    }

    /**
     * Parses on every call with no caching, so each caller gets its own JSONObject. Malformed text
     * makes the JSONObject constructor throw JSONException, which leaves this method unchanged
     * through rethrow even though it is not declared.
     */
    public final JSONObject parseReview() {
        try {
            return new JSONObject(this.serializedReview);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; rethrow itself throws, so its return
            // value is never used.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PreparedNativeTrade)) {
            return false;
        }

        PreparedNativeTrade other = (PreparedNativeTrade) obj;

        String otherOwnerSubject = other.ownerSubject;

        if (!I4.k_2.a(this.ownerSubject, otherOwnerSubject)) {
            return false;
        } else if (!I4.k_2.a(this.request, other.request)) {
            return false;
        } else if (!this.id.equals(other.id)) {
            return false;
        } else if (this.expires != other.expires) {
            return false;
        } else if (!this.state.equals(other.state)) {
            return false;
        } else if (!this.summary.equals(other.summary)) {
            return false;
        } else if (!this.detail.equals(other.detail)) {
            return false;
        } else if (!this.serializedReview.equals(other.serializedReview)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.ownerSubject.hashCode() * 31;
        hash = A.o_2.e(n0.F_2.c(A.o_2.e((this.request.hashCode() + hash) * 31, 31, this.id), 31, this.expires), 31, this.state);
        hash = A.o_2.e((this.summary.hashCode() + hash) * 31, 31, this.detail);
        return this.serializedReview.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreparedNativeTrade(ownerSubject=");
        sb.append(this.ownerSubject);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", expires=");
        sb.append(this.expires);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", serializedReview=");
        return A.o_2.q(sb, this.serializedReview, ")");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is, not wrapped. At the
        // call site T is inferred as RuntimeException, so no throws clause is needed there.
        throw (T) thrown;
    }
}
