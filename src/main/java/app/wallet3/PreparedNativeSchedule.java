/*
 * Immutable record of a conditional order prepared for an owner: the NativeConditionalRequest plus
 * an id, expiry time, state, summary list and serialized order. equals and hashCode cover all
 * seven fields. getId, getOwnerSubject and getRequest expose three of them.
 */
package app.wallet3;

import java.util.ArrayList;

public final class PreparedNativeSchedule {
    public final String ownerSubject;
    public final NativeConditionalRequest request;
    public final String id;
    public final long expires;
    public final String state;
    public final ArrayList summary;
    public final String serializedOrder;

    /**
     * Only ownerSubject and request go to I4.k_2.e. id, state, summary and serializedOrder are
     * stored as passed, and the summary list is kept by reference, so later changes to that list
     * alter equals and hashCode.
     */
    public PreparedNativeSchedule(String ownerSubject, NativeConditionalRequest request, String id, long expires, String state, ArrayList summary, String serializedOrder) {
        I4.k_2.e(ownerSubject, "ownerSubject");
        I4.k_2.e(request, "request");
        this.ownerSubject = ownerSubject;
        this.request = request;
        this.id = id;
        this.expires = expires;
        this.state = state;
        this.summary = summary;
        this.serializedOrder = serializedOrder;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOwnerSubject() {
        return this.ownerSubject;
    }

    public final NativeConditionalRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedNativeSchedule)) {
            return false;
        }
        PreparedNativeSchedule other = (PreparedNativeSchedule) obj;
        String otherOwnerSubject = other.ownerSubject;
        // id, state, summary and serializedOrder are compared with their own equals, so equals
        // needs them non-null on this side. Summary lists match only when they hold equal elements
        // in the same order.
        return I4.k_2.a(this.ownerSubject, otherOwnerSubject) && I4.k_2.a(this.request, other.request) && this.id.equals(other.id) && this.expires == other.expires && this.state.equals(other.state) && this.summary.equals(other.summary) && this.serializedOrder.equals(other.serializedOrder);
    }

    @Override
    public int hashCode() {
        int hash = A.o_2.e(n0.F_2.c(A.o_2.e((this.request.hashCode() + (this.ownerSubject.hashCode() * 31)) * 31, 31, this.id), 31, this.expires), 31, this.state);
        // summary and serializedOrder have hashCode called directly, which carries the same
        // non-null requirement as equals.
        return this.serializedOrder.hashCode() + ((this.summary.hashCode() + hash) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PreparedNativeSchedule(ownerSubject=");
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
        sb.append(", serializedOrder=");
        return A.o_2.q(sb, this.serializedOrder, ")");
    }
}
