/*
 * Wraps a PreparedNativeLaunch and exposes its ownerSubject as the text.
 */
package app.wallet3;

public final class LaunchLeg2 implements TextProvider {
    public final PreparedNativeLaunch value;
    public final java.lang.String valueId;

    public LaunchLeg2(PreparedNativeLaunch preparedNativeLaunch) {
        I4.k_2.e(preparedNativeLaunch, "value");
        this.value = preparedNativeLaunch;
        // ownerSubject is captured at construction, so getText returns this stored value rather
        // than re-reading the launch.
        this.valueId = preparedNativeLaunch.ownerSubject;
    }

    @Override
    public final java.lang.String getText() {
        return this.valueId;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchLeg2)) {
            return false;
        }
        // Equality and hashCode depend only on value, so two legs over equal launches are equal
        // without valueId being compared.
        if (!I4.k_2.a(this.value, ((LaunchLeg2) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "LaunchLeg(value=" + this.value + ")";
    }
}
