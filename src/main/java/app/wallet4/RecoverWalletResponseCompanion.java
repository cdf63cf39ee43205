/*
 * Returns the one shared RecoverWalletResponseSerializer.INSTANCE instead of creating a serializer
 * per call.
 */
package app.wallet4;

public final class RecoverWalletResponseCompanion {
    public final m5.a_2 serializer() {
        return RecoverWalletResponseSerializer.INSTANCE;
    }
}
