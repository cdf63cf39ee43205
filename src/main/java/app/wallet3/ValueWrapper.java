package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Labeled wrapper around a PreparedNativeLiquidity. Equality and hashing use only the session.
 */
public final class ValueWrapper implements Labeled {

    public final PreparedNativeLiquidity session;

    public final String text;

    public ValueWrapper(PreparedNativeLiquidity session) {
        this.session = session;

        // The label is the session's owner subject, read once when the wrapper is built.
        text = session.ownerSubject;
    }

    @Override
    public final String getText() {
        return this.text;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueWrapper)) return false;

        ValueWrapper other = (ValueWrapper) o;
        if (!Intrinsics.areEqual(this.session, other.session)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.session.hashCode();

        return i;
    }

    @Override
    public final String toString() {
        return "Lp(value=" + this.session + ")";
    }

}
