/*
 * Hands out the shared RefreshUserResponseSerializer instance as the serializer for
 * RefreshUserResponse.
 */
package app.auth.session;

public final class RefreshUserResponseCompanion {
    public final m5.a_2 serializer() {
        return RefreshUserResponseSerializer.instance;
    }
}
