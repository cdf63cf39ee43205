package app.wallet4;

import java.util.Objects;

/** The wallet page's reply to an MFA clear request. */
@kotlinx.serialization.Serializable
public final class ClearMfaResponse implements WalletMessage {
    public static final ClearMfaResponseCompanion Companion = new ClearMfaResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<ClearMfaResponse> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String requestId;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public ClearMfaResponse(int seen, String requestId) {
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, ClearMfaResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearMfaResponse)) {
            return false;
        }
        ClearMfaResponse that = (ClearMfaResponse) other;
        return Objects.equals(this.requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.requestId);
    }

    @Override
    public String toString() {
        return "ClearMfaResponse(requestId=" + this.requestId + ")";
    }
}
