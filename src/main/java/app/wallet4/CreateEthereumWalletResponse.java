/*
 * Pairs a requestId string with a CreateEthereumWalletResponseData payload as a WalletMessage;
 * equals needs both fields to match, and hashCode mixes both.
 */
package app.wallet4;

@m5.g_2
public final class CreateEthereumWalletResponse implements WalletMessage {
    public static final CreateEthereumWalletResponseCompanion Companion = new CreateEthereumWalletResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<CreateEthereumWalletResponse> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String requestId;
    public final CreateEthereumWalletResponseData data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateEthereumWalletResponse)) {
            return false;
        }
        CreateEthereumWalletResponse that = (CreateEthereumWalletResponse) other;
        if (I4.k_2.a(this.requestId, that.requestId) && I4.k_2.a(this.data, that.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload's own hashCode also returns data.address.hashCode(), so this is 31 times the
        // requestId hash plus the payload hash; hashes 2 and 5 give 67. A null data throws
        // NullPointerException.
        return (this.requestId.hashCode() * 31) + this.data.address.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateEthereumWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }

    /**
     * The two low bits of seen1 must both be set, so the mask must be 3 or contain it. A mask of 1
     * gives 1 & 3 = 1 and is rejected.
     */
    public CreateEthereumWalletResponse(int seen1, String requestId, CreateEthereumWalletResponseData data) {
        if ((seen1 & 3) != 3) {
            q5.a0_2.l(seen1, 3, CreateEthereumWalletResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }
}
