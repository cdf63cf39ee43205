/*
 * Hands out the shared CustomAuthSerializer instance as the serializer for CustomAuth.
 */
package app.auth.session;

public final class CustomAuthCompanion {
    public final m5.a_2 serializer() {
        return CustomAuthSerializer.instance;
    }
}
