/*
 * Pairs a requestId string with a DelegateWalletsResponseData payload as a WalletMessage built by
 * DelegateWalletsResponseSerializer; equals compares both fields.
 */
package app.wallet4;

@m5.g_2
public final class DelegateWalletsResponse implements WalletMessage {
    public static final DelegateWalletsResponseCompanion Companion = new DelegateWalletsResponseCompanion();
    public final String requestId;
    public final DelegateWalletsResponseData data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DelegateWalletsResponse)) {
            return false;
        }
        DelegateWalletsResponse that = (DelegateWalletsResponse) other;
        if (I4.k_2.a(this.requestId, that.requestId) && I4.k_2.a(this.data, that.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the payload's success flag through Boolean.hashCode, which gives 1231 for true
        // and 1237 for false. A requestId hash of 1 with success true yields 31 + 1231 = 1262. A
        // null data throws NullPointerException.
        return (this.requestId.hashCode() * 31) + Boolean.hashCode(this.data.success);
    }

    @Override
    public final String toString() {
        return "DelegateWalletsResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }

    /**
     * Bits 0 and 1 of seen1 record that id and data were read. Both must be set, so a mask of 3
     * passes and 2 does not.
     */
    public DelegateWalletsResponse(int seen1, String requestId, DelegateWalletsResponseData data) {
        if ((seen1 & 3) != 3) {
            q5.a0_2.l(seen1, 3, DelegateWalletsResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }
}
