/*
 * Wraps a PreparedNativeCrossOrder with an optional legId and exposes the order's ownerSubject as
 * its text.
 */
package app.wallet3;

public final class CrossLeg2 implements TextProvider {
    public final java.lang.String legId;
    public final PreparedNativeCrossOrder value;
    public final java.lang.String valueId;

    public CrossLeg2(PreparedNativeCrossOrder preparedNativeCrossOrder, java.lang.String legId) {
        I4.k_2.e(preparedNativeCrossOrder, "value");
        this.value = preparedNativeCrossOrder;
        this.legId = legId;
        // ownerSubject is read once here, so getText keeps returning this captured reference even
        // if the order's field is later reassigned.
        this.valueId = preparedNativeCrossOrder.ownerSubject;
    }

    @Override
    public final java.lang.String getText() {
        return this.valueId;
    }

    public final java.lang.String getLegId() {
        return this.legId;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossLeg2)) {
            return false;
        }
        CrossLeg2 crossLeg2 = (CrossLeg2) other;
        // Equality rests on value and legId only; valueId is not compared, since it is taken from
        // value at construction.
        if (!I4.k_2.a(this.value, crossLeg2.value)) {
            return false;
        }
        return I4.k_2.a(this.legId, crossLeg2.legId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        java.lang.String str = this.legId;
        // A null legId contributes 0, so an order with legId null hashes to value.hashCode() * 31.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final java.lang.String toString() {
        return "Cross(value=" + this.value + ", legId=" + this.legId + ")";
    }
}
