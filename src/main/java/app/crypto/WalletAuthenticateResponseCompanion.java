package app.crypto;

public final class WalletAuthenticateResponseCompanion {
    /** Returns the one shared serializer. */
    public final m5.a_2 serializer() {
        return WalletAuthenticateResponseSerializer.instance;
    }
}
