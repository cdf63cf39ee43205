/*
 * Hands out the shared RawAuthSessionResponseSerializer instance as the serializer for
 * RawAuthSessionResponse.
 */
package app.auth.session;

public final class RawAuthSessionResponseCompanion {
    public final m5.a_2 serializer() {
        return RawAuthSessionResponseSerializer.instance;
    }
}
