/*
 * Holds one address string handled by CreateEthereumWalletResponseDataSerializer; equals, hashCode
 * and toString read address and no other state.
 */
package app.wallet4;

@m5.g_2
public final class CreateEthereumWalletResponseData {
    public static final CreateEthereumWalletResponseDataCompanion Companion = new CreateEthereumWalletResponseDataCompanion();
    public final String address;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateEthereumWalletResponseData)) {
            return false;
        }
        CreateEthereumWalletResponseData that = (CreateEthereumWalletResponseData) other;
        if (I4.k_2.a(this.address, that.address)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // CreateEthereumWalletResponse.hashCode reads data.address.hashCode() directly, so its
        // result matches this value only while this stays the address hash.
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateEthereumWalletResponseData(address=" + this.address + ")";
    }

    /**
     * Bit 0 of seen1 must be set for the object to be built; the deserializer passes 1 when
     * address was read and 0 when it was not.
     */
    public CreateEthereumWalletResponseData(String address, int seen1) {
        if ((seen1 & 1) != 1) {
            q5.a0_2.l(seen1, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE.d());
            throw null;
        }
        this.address = address;
    }
}
