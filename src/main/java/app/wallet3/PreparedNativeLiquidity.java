/*
 * Value for a prepared liquidity review: owner subject, the AssetDetails request, review id and
 * state, expiry, summary lines, detail text, the review as JSON text, and whether native NEAR
 * handling is enabled. isExecutable combines the request's network, that flag, the state and the
 * expiry into one yes/no answer. getReviewJson parses the stored review on demand.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreparedNativeLiquidity {

    public final String ownerSubject;

    public final AssetDetails request;

    public final String id;

    public final String state;

    public final long expires;

    /**
     * summary is declared as ArrayList. getSummary returns this same instance typed as List, so
     * callers share the stored list.
     */
    public final ArrayList summary;

    public final String detail;

    public final String serializedReview;

    public final boolean nativeNearEnabled;

    public PreparedNativeLiquidity(
            String ownerSubject,
            AssetDetails request,
            String id,
            String state,
            long expires,
            ArrayList summary,
            String detail,
            String serializedReview,
            boolean nativeNearEnabled
    ) {
        I4.k_2.e(ownerSubject, "ownerSubject");
        I4.k_2.e(request, "request");

        this.ownerSubject = ownerSubject;
        this.request = request;
        this.id = id;
        this.state = state;
        this.expires = expires;
        this.summary = summary;
        this.detail = detail;
        this.serializedReview = serializedReview;
        this.nativeNearEnabled = nativeNearEnabled;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * serializedReview is parsed again on each call, yielding a new JSONObject each time. Text
     * that is not a JSON object makes the org.json constructor throw JSONException.
     */
    public final JSONObject getReviewJson() throws JSONException {
        return new JSONObject(this.serializedReview);
    }

    public final boolean isExecutable() {
        // A NEAR request with nativeNearEnabled false is never executable, whatever its state or
        // expiry.
        if (this.request.getNetwork() == Chain2.NEAR && !this.nativeNearEnabled) {

            return false;
        }

        // Otherwise state must equal "prepared" exactly, case included, and expires must be later
        // than the current epoch milliseconds. For example, expires = now + 1000 gives true, while
        // expires equal to now gives false.
        return this.state.equals("prepared") && this.expires > System.currentTimeMillis();
    }

    public final String getOwnerSubject() {
        return this.ownerSubject;
    }

    public final List getSummary() {
        return this.summary;
    }

    public final boolean isNativeNearEnabled() {
        return this.nativeNearEnabled;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {

            return true;
        }

        if (!(o instanceof PreparedNativeLiquidity)) {

            return false;
        }
        final PreparedNativeLiquidity t = (PreparedNativeLiquidity) o;

        // ownerSubject and request go through I4.k_2.a, and the later fields use their own equals.
        if (!I4.k_2.a(this.ownerSubject, t.ownerSubject)) {

            return false;
        }

        if (!I4.k_2.a(this.request, t.request)) {

            return false;
        }

        if (!this.id.equals(t.id)) {

            return false;
        }

        if (!this.state.equals(t.state)) {

            return false;
        }

        if (this.expires != t.expires) {

            return false;
        }

        if (!this.summary.equals(t.summary)) {

            return false;
        }

        if (!this.detail.equals(t.detail)) {

            return false;
        }

        if (!this.serializedReview.equals(t.serializedReview)) {

            return false;
        }

        return this.nativeNearEnabled == t.nativeNearEnabled;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.ownerSubject.hashCode() * 31;
        hashCode = n0.F_2.c(A.o_2.e(A.o_2.e((this.request.hashCode() + hashCode) * 31, 31, this.id), 31, this.state),
                31, this.expires);
        hashCode = A.o_2.e(A.o_2.e((this.summary.hashCode() + hashCode) * 31, 31, this.detail), 31,
                this.serializedReview);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and the result is added last
        // without a further multiplication.
        return Boolean.hashCode(this.nativeNearEnabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "PreparedNativeLiquidity(ownerSubject=" + this.ownerSubject + ", request=" + this.request + ", id=" + this.id + ", state=" + this.state + ", expires=" + this.expires + ", summary=" + this.summary + ", detail=" + this.detail + ", serializedReview=" + this.serializedReview + ", nativeNearEnabled=" + this.nativeNearEnabled + ")";
    }
}
