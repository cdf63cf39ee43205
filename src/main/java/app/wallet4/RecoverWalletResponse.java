/*
 * Pairs a requestId string with a RecoverWalletResponseData payload as a WalletMessage decoded by
 * RecoverWalletResponseSerializer; equals needs both fields to match.
 */
package app.wallet4;

@m5.g_2
public final class RecoverWalletResponse implements WalletMessage {
    public static final RecoverWalletResponseCompanion Companion = new RecoverWalletResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<RecoverWalletResponse> serializer() {
        // The raw cast from the companion's m5.a_2 to KSerializer throws ClassCastException if the
        // returned object is not a KSerializer.
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String requestId;
    public final RecoverWalletResponseData data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverWalletResponse)) {
            return false;
        }
        RecoverWalletResponse that = (RecoverWalletResponse) other;
        if (I4.k_2.a(this.requestId, that.requestId) && I4.k_2.a(this.data, that.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the payload's address hash to 31 times the requestId hash, so hashes 4 and 1 give
        // 125. A null data throws NullPointerException.
        return (this.requestId.hashCode() * 31) + this.data.address.hashCode();
    }

    @Override
    public final String toString() {
        return "RecoverWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }

    /**
     * Bits 0 and 1 of seen1 stand for id and data and must both be set. A mask of 1, with data
     * absent, fails because 1 & 3 is 1, not 3.
     */
    public RecoverWalletResponse(int seen1, String requestId, RecoverWalletResponseData data) {
        if ((seen1 & 3) != 3) {
            q5.a0_2.l(seen1, 3, RecoverWalletResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }
}
