/*
 * AssetType with no fields whose instances all compare equal and share one hash, both taken from
 * the constant t4.y_2.a.
 */
package app.auth;

public final class AuthenticatedUnverified implements AssetType {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticatedUnverified)) {
            return false;
        }
        // Compares the constant with itself, so any two instances of this class are equal.
        return t4.y_2.a.equals(t4.y_2.a);
    }

    @Override
    public final int hashCode() {
        return t4.y_2.a.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthenticatedUnverified(_dummy=" + t4.y_2.a + ")";
    }
}
