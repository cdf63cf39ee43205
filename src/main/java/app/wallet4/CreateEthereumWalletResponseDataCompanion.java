/*
 * Returns the one shared CreateEthereumWalletResponseDataSerializer.INSTANCE instead of creating a
 * serializer per call.
 */
package app.wallet4;

public final class CreateEthereumWalletResponseDataCompanion {
    public final m5.a_2 serializer() {
        return CreateEthereumWalletResponseDataSerializer.INSTANCE;
    }
}
