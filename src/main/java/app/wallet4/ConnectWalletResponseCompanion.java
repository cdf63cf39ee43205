package app.wallet4;

public final class ConnectWalletResponseCompanion {
    /** Returns the one shared serializer. */
    public final m5.a_2 serializer() {
        return ConnectWalletResponseSerializer.INSTANCE;
    }
}
