package app.wallet4;

import java.util.Objects;

/** The data of a user-signer sign reply: the signature, base64 on the wire. */
@kotlinx.serialization.Serializable
public final class SignData {
    public final byte[] bytes;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public SignData(int seen, byte[] bytes) {
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, SignDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignData)) {
            return false;
        }
        SignData that = (SignData) other;
        return java.util.Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(java.util.Arrays.hashCode(this.bytes));
    }

    @Override
    public String toString() {
        return "SignData(bytes=" + java.util.Arrays.toString(this.bytes) + ")";
    }
}
