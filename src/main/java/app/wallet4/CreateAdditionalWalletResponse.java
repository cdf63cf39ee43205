package app.wallet4;

import java.util.Objects;

/** The wallet page's reply to a wallets add request: the new wallet's address. */
@kotlinx.serialization.Serializable
public final class CreateAdditionalWalletResponse implements WalletMessage {
    public static final CreateAdditionalWalletResponseCompanion Companion = new CreateAdditionalWalletResponseCompanion();
    public final String requestId;
    public final CreateAdditionalWalletResponseData data;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public CreateAdditionalWalletResponse(int seen, String requestId, CreateAdditionalWalletResponseData data) {
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, CreateAdditionalWalletResponseSerializer.INSTANCE.getDescriptor());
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
        if (!(other instanceof CreateAdditionalWalletResponse)) {
            return false;
        }
        CreateAdditionalWalletResponse that = (CreateAdditionalWalletResponse) other;
        return Objects.equals(this.requestId, that.requestId) && Objects.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.requestId, this.data);
    }

    @Override
    public String toString() {
        return "CreateAdditionalWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
