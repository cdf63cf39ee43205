package app.wallet4;

import java.util.Objects;

/** The data of a wallets recover reply: the recovered wallet's address. */
@kotlinx.serialization.Serializable
public final class RecoverWalletResponseData {
    public final String address;

    /** Decoder constructor: seen has one bit per element, in element order, and the required ones must all be set. */
    public RecoverWalletResponseData(int seen, String address) {
        if (1 != (seen & 1)) {
            q5.a0_2.l(seen, 1, RecoverWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverWalletResponseData)) {
            return false;
        }
        RecoverWalletResponseData that = (RecoverWalletResponseData) other;
        return Objects.equals(this.address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.address);
    }

    @Override
    public String toString() {
        return "RecoverWalletResponseData(address=" + this.address + ")";
    }
}
