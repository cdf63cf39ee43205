package app.wallet4;

import java.util.Objects;

/** A reply of the wallet page that failed: {"error": {code, message}}. */
@kotlinx.serialization.Serializable
public final class IframeErrorResponse {
    public static final IframeErrorResponseCompanion Companion = new IframeErrorResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<IframeErrorResponse> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final IframeError error;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public IframeErrorResponse(int seen, IframeError error) {
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, IframeErrorResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IframeErrorResponse)) {
            return false;
        }
        IframeErrorResponse that = (IframeErrorResponse) other;
        return Objects.equals(this.error, that.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.error);
    }

    @Override
    public String toString() {
        return "IframeErrorResponse(error=" + this.error + ")";
    }
}
