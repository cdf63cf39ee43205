/*
 * Carries only a requestId as a WalletMessage built by IFrameReadyResponseSerializer; equals,
 * hashCode and toString use requestId alone.
 */
package app.wallet4;

@m5.g_2
public final class IFrameReadyResponse implements WalletMessage {
    public static final IFrameReadyResponseCompanion Companion = new IFrameReadyResponseCompanion();
    public final String requestId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IFrameReadyResponse)) {
            return false;
        }
        IFrameReadyResponse iFrameReadyResponse = (IFrameReadyResponse) other;
        if (I4.k_2.a(this.requestId, iFrameReadyResponse.requestId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.requestId.hashCode();
    }

    @Override
    public final String toString() {
        return "IFrameReadyResponse(requestId=" + this.requestId + ")";
    }

    /**
     * Takes the value first and the mask second, unlike the two-field messages. Bit 0 of seen1,
     * set when id was read, must be present, so 1 builds the object and 0 does not.
     */
    public IFrameReadyResponse(String requestId, int seen1) {
        if ((seen1 & 1) != 1) {
            q5.a0_2.l(seen1, 1, IFrameReadyResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.requestId = requestId;
    }
}
