/*
 * Holds one entropyId string produced by ConnectWalletResponseDataSerializer; equals, hashCode and
 * toString depend on entropyId alone.
 */
package app.wallet4;

@m5.g_2
public final class ConnectWalletResponseData {
    public static final ConnectWalletResponseDataCompanion Companion = new ConnectWalletResponseDataCompanion();
    public final String entropyId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectWalletResponseData)) {
            return false;
        }
        ConnectWalletResponseData connectWalletResponseData = (ConnectWalletResponseData) other;
        if (I4.k_2.a(this.entropyId, connectWalletResponseData.entropyId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entropyId.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectWalletResponseData(entropyId=" + this.entropyId + ")";
    }

    /**
     * This is the only constructor, and it takes the seen mask after the value. Any caller must
     * pass a mask with bit 0 set, for example 1; with 0, construction never completes.
     */
    public ConnectWalletResponseData(String entropyId, int seen1) {
        if ((seen1 & 1) != 1) {
            q5.a0_2.l(seen1, 1, ConnectWalletResponseDataSerializer.INSTANCE.d());
            throw null;
        }
        this.entropyId = entropyId;
    }
}
