/*
 * Hands out the shared DiscordOAuthSerializer instance as the serializer for DiscordOAuthAccount.
 */
package app.auth.session;

public final class DiscordOAuthAccountCompanion {
    public final m5.a_2 serializer() {
        return DiscordOAuthSerializer.instance;
    }
}
