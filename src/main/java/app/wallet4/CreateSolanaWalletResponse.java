/*
 * Pairs a requestId string with a CreateSolanaWalletResponseData payload as a WalletMessage;
 * CreateSolanaWalletResponseSerializer fills both fields, and equals needs both to match.
 */
package app.wallet4;

@m5.g_2
public final class CreateSolanaWalletResponse implements WalletMessage {
    public static final CreateSolanaWalletResponseCompanion Companion = new CreateSolanaWalletResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<CreateSolanaWalletResponse> serializer() {
        // Companion.serializer() is typed as m5.a_2, so this raw cast throws ClassCastException if
        // it returns something that is not a KSerializer.
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String requestId;
    public final CreateSolanaWalletResponseData data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSolanaWalletResponse)) {
            return false;
        }
        CreateSolanaWalletResponse that = (CreateSolanaWalletResponse) other;
        if (I4.k_2.a(this.requestId, that.requestId) && I4.k_2.a(this.data, that.data)) {
            return true;
        }
        return false;
    }

    /**
     * The result is 31 times the requestId hash plus the publicKey hash, so hashes 10 and 3 give
     * 313.
     */
    @Override
    public final int hashCode() {
        // Reads data.publicKey directly, so data must be non-null or this throws
        // NullPointerException.
        return (this.requestId.hashCode() * 31) + this.data.publicKey.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateSolanaWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }

    /**
     * The serializer sets bit 0 of seen1 when it reads id and bit 1 when it reads data. A message
     * missing data gives 1, and 1 & 3 = 1 is not 3, so nothing is built.
     */
    public CreateSolanaWalletResponse(int seen1, String requestId, CreateSolanaWalletResponseData data) {
        if ((seen1 & 3) != 3) {
            q5.a0_2.l(seen1, 3, CreateSolanaWalletResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }
}
