/*
 * Wraps a PreparedNativeSchedule and offers its ownerSubject as TextProvider text. equals and
 * hashCode depend on value alone, so two instances with equal schedules are equal.
 */
package app.wallet3;

public final class Reserved implements TextProvider {
    public final PreparedNativeSchedule value;
    public final String text;

    public Reserved(PreparedNativeSchedule value) {
        this.value = value;
        // The dereference of value throws NullPointerException when value is null, so a Reserved
        // always has a schedule.
        this.text = value.ownerSubject;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public final PreparedNativeSchedule getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Reserved)) return false;
        Reserved other = (Reserved) obj;
        if (!I4.k_2.a(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Reserved(value=" + this.value + ')';
    }
}
