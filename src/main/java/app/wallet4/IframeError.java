package app.wallet4;

import java.util.Objects;

/** The error the wallet page reports: a code and a message. */
@kotlinx.serialization.Serializable
public final class IframeError {
    public final String code;
    public final String message;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public IframeError(int seen, String code, String message) {
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, IframeErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IframeError)) {
            return false;
        }
        IframeError that = (IframeError) other;
        return Objects.equals(this.code, that.code) && Objects.equals(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.code, this.message);
    }

    @Override
    public String toString() {
        return "IframeError(code=" + this.code + ", message=" + this.message + ")";
    }
}
