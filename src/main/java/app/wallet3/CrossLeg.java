/*
 * Value type that pairs a prepared cross order with a leg id and exposes the order's owner subject
 * as its label text. The owner is copied from the order when the object is built, so it does not
 * follow later changes to that field.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class CrossLeg implements Labeled {

    public final PreparedNativeCrossOrder value;

    public final String legId;

    public final String owner;

    public CrossLeg(PreparedNativeCrossOrder preparedNativeCrossOrder, String str) {
        Intrinsics.checkNotNullParameter(preparedNativeCrossOrder, "value");
        this.value = preparedNativeCrossOrder;
        this.legId = str;
        this.owner = preparedNativeCrossOrder.ownerSubject;
    }

    @Override
    public final String getText() {
        return this.owner;
    }

    public final String getLegId() {
        return this.legId;
    }

    public final PreparedNativeCrossOrder getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrossLeg)) {
            return false;
        }
        CrossLeg crossLeg = (CrossLeg) obj;
        // Equality uses only the order and the leg id. The owner is left out because it is taken
        // from the order.
        return Intrinsics.areEqual(this.value, crossLeg.value) && Intrinsics.areEqual(this.legId, crossLeg.legId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares.
        return this.legId.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Cross(value=" + this.value + ", legId=" + this.legId + ")";
    }
}
