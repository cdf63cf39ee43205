/*
 * Immutable record of a cross-order that has been prepared for review. It pairs the owner and the
 * originating request with the order's id, kind, state, review deadline, legs and serialized
 * review text. Equality uses all eight fields, and the hash folds the same fields, so equal orders
 * hash alike.
 */
package app.wallet3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedNativeCrossOrder {
    public final String id;
    /**
     * The same ArrayList instance is returned by getLegs, so changes made through that list show
     * up in this object and in its equality and hash.
     */
    public final ArrayList legs;
    public final String kind;
    public final String ownerSubject;
    /**
     * Compared with == in equals and hashed through hashLong.
     */
    public final long reviewUntil;
    public final NativeCrossRequest request;
    public final String serializedReview;
    public final String state;

    public PreparedNativeCrossOrder(String ownerSubject, NativeCrossRequest request, String id, String kind, String state, long reviewUntil, ArrayList legs, String serializedReview) {
        // Only ownerSubject and request are null-checked. equals and hashCode dereference id,
        // kind, state, legs and serializedReview directly, so those must be non-null too.
        Intrinsics.checkNotNullParameter(ownerSubject, "ownerSubject");
        Intrinsics.checkNotNullParameter(request, "request");
        this.ownerSubject = ownerSubject;
        this.request = request;
        this.id = id;
        this.kind = kind;
        this.state = state;
        this.reviewUntil = reviewUntil;
        this.legs = legs;
        this.serializedReview = serializedReview;
    }

    public final String getId() {
        return this.id;
    }

    public final List getLegs() {
        return this.legs;
    }

    public final String getOwnerSubject() {
        return this.ownerSubject;
    }

    public final String getState() {
        return this.state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PreparedNativeCrossOrder) {
            PreparedNativeCrossOrder preparedNativeCrossOrder = (PreparedNativeCrossOrder) obj;
            // Fields are compared in constructor order, and the check stops at the first mismatch.
            // ownerSubject and request use areEqual; reviewUntil is compared by value.
            if (Intrinsics.areEqual(this.ownerSubject, preparedNativeCrossOrder.ownerSubject) && Intrinsics.areEqual(this.request, preparedNativeCrossOrder.request) && this.id.equals(preparedNativeCrossOrder.id) && this.kind.equals(preparedNativeCrossOrder.kind) && this.state.equals(preparedNativeCrossOrder.state) && this.reviewUntil == preparedNativeCrossOrder.reviewUntil && this.legs.equals(preparedNativeCrossOrder.legs) && this.serializedReview.equals(preparedNativeCrossOrder.serializedReview)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in constructor order: ownerSubject, request, id, kind, state,
        // reviewUntil, legs, then serializedReview. Each step multiplies the running value by 31
        // before adding the next field's hash.
        return this.serializedReview.hashCode() + ((this.legs.hashCode() + vector.StringFunctions.hashLong(auth.JsonBuilder.hashStep(auth.JsonBuilder.hashStep(auth.JsonBuilder.hashStep((this.request.hashCode() + (this.ownerSubject.hashCode() * 31)) * 31, 31, this.id), 31, this.kind), 31, this.state), 31, this.reviewUntil)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PreparedNativeCrossOrder(ownerSubject=");
        sb.append(this.ownerSubject);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", reviewUntil=");
        sb.append(this.reviewUntil);
        sb.append(", legs=");
        sb.append(this.legs);
        sb.append(", serializedReview=");
        return auth.JsonBuilder.build(sb, this.serializedReview, ")");
    }
}
