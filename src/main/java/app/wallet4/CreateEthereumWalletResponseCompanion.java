package app.wallet4;

public final class CreateEthereumWalletResponseCompanion {
    /** Returns the one shared serializer. */
    public final m5.a_2 serializer() {
        return CreateEthereumWalletResponseSerializer.INSTANCE;
    }
}
