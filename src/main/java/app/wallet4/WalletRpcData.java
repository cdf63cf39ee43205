package app.wallet4;

import java.util.Objects;

/** The data of a wallets rpc reply: the wallet's response to the RPC call, of the caller's type. */
@kotlinx.serialization.Serializable
public final class WalletRpcData<T> {
    public static final WalletRpcDataCompanion Companion = new WalletRpcDataCompanion();
    public final T response;

    /** Decoder constructor: seen bit 1 marks response, which is required. */
    public WalletRpcData(int seen, T response) {
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, WalletRpcDataSerializer.descriptor);
            throw null;
        }
        this.response = response;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof WalletRpcData && Objects.equals(this.response, ((WalletRpcData) other).response));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.response);
    }

    @Override
    public String toString() {
        return "WalletRpcData(response=" + this.response + ")";
    }
}
