/*
 * Wraps one address string read and written by CreateAdditionalWalletResponseDataSerializer;
 * equality, hashing and the text form use address only.
 */
package app.wallet4;

@m5.g_2
public final class CreateAdditionalWalletResponseData {
    public static final CreateAdditionalWalletResponseDataCompanion Companion = new CreateAdditionalWalletResponseDataCompanion();
    public final String address;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateAdditionalWalletResponseData)) {
            return false;
        }
        CreateAdditionalWalletResponseData createAdditionalWalletResponseData = (CreateAdditionalWalletResponseData) other;
        if (I4.k_2.a(this.address, createAdditionalWalletResponseData.address)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal objects share an address and so share this hash. A null address, which the
        // constructor does not reject, throws NullPointerException here.
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateAdditionalWalletResponseData(address=" + this.address + ")";
    }

    /**
     * The seen mask comes after the value and must have bit 0 set. The deserializer's 1 is
     * accepted, and 0, meaning no address was read, is not.
     */
    public CreateAdditionalWalletResponseData(String address, int seen1) {
        if ((seen1 & 1) != 1) {
            q5.a0_2.l(seen1, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE.d());
            throw null;
        }
        this.address = address;
    }
}
