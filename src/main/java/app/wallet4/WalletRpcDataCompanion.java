package app.wallet4;

public final class WalletRpcDataCompanion {
    /** Builds a serializer around the serializer of the response type. */
    public final m5.KSerializer serializer(kotlinx.serialization.KSerializer typeSerial0) {
        return new WalletRpcDataSerializer(typeSerial0);
    }
}
