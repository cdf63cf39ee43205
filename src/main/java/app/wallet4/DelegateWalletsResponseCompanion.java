/*
 * Returns the one shared DelegateWalletsResponseSerializer.INSTANCE instead of creating a
 * serializer per call.
 */
package app.wallet4;

public final class DelegateWalletsResponseCompanion {
    public final m5.a_2 serializer() {
        return DelegateWalletsResponseSerializer.INSTANCE;
    }
}
