package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Labeled wrapper around an AuthSession. Equality and hashing use only the session.
 */
public final class ValueWrapper implements Labeled {

    public final AuthSession session;

    public final String text;

    public ValueWrapper(AuthSession session) {
        this.session = session;

        // The label is read from session.id once, when the wrapper is built.
        text = session.id;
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
