package app.wallet4;

import java.util.Objects;

/** The wallet page's reply to a wallets connect request: the connected wallet's entropy id. */
@kotlinx.serialization.Serializable
public final class ConnectWalletResponse implements WalletMessage {
    public static final ConnectWalletResponseCompanion Companion = new ConnectWalletResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<ConnectWalletResponse> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String requestId;
    public final ConnectWalletResponseData data;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public ConnectWalletResponse(int seen, String requestId, ConnectWalletResponseData data) {
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, ConnectWalletResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectWalletResponse)) {
            return false;
        }
        ConnectWalletResponse that = (ConnectWalletResponse) other;
        return Objects.equals(this.requestId, that.requestId) && Objects.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.requestId, this.data);
    }

    @Override
    public String toString() {
        return "ConnectWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
