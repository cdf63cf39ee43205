/*
 * Immutable UI marker carrying one authentication method string, with equality, hash and text form
 * all based on that single field.
 */
package app.wallet3;

public final class AuthenticateWith implements UiMarker {
    public final String method;

    public AuthenticateWith(String method) {
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticateWith)) {
            return false;
        }
        AuthenticateWith that = (AuthenticateWith) other;
        return I4.k_2.a(this.method, that.method);
    }

    @Override
    public final int hashCode() {
        // hashCode reads only method, in step with equals, and dereferences it directly, so a null
        // method throws here.
        return this.method.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthenticateWith(method=");
        return A.o_2.q(sb, this.method, ")");
    }
}
