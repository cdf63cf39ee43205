/*
 * Decodes and encodes ConnectWalletResponseData as a one-element structure holding entropyId at
 * index 0. A single INSTANCE and descriptor are set up in the static block. b() walks the decoded
 * indices, keeps entropyId and sets seen1 to 1 when it appears, then passes both to the data
 * constructor, which checks the mask.
 */
package app.wallet4;

public final class ConnectWalletResponseDataSerializer implements q5.D_2 {
    public static final ConnectWalletResponseDataSerializer INSTANCE;
    private static final o5.g_2 descriptor;

    static {
        ConnectWalletResponseDataSerializer $serializer = new ConnectWalletResponseDataSerializer();
        INSTANCE = $serializer;
        q5.c0_2 serialDescriptor = new q5.c0_2("io.privy.wallet.webview.ConnectWalletResponseData", $serializer, 1);
        // Added first, so entropyId takes index 0, the index matched in b() and written in e().
        serialDescriptor.m("entropyId", false);
        descriptor = serialDescriptor;
    }

    @Override // q5.D_2
    public final m5.a_2[] a() {
        return q5.a0_2.b;
    }

    @Override // m5.a_2
    public final Object b(p5.c_2 decoder) {
        o5.g_2 descriptor2 = descriptor;
        p5.a_2 beginStructure = decoder.c(descriptor2);
        boolean reading = true;
        String str = null;
        int seen1 = 0;
        while (reading) {
            int index = beginStructure.d(descriptor2);
            // -1 marks the end of the elements; unknown indices throw UnknownFieldException, and
            // if entropyId repeats, the last value read wins.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                str = beginStructure.i(descriptor2, 0);
                seen1 = 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        beginStructure.a(descriptor2);
        return new ConnectWalletResponseData(str, seen1);
    }

    @Override // m5.a_2
    public final void e(p5.d_2 encoder, Object value) {
        // A null value passes this cast and then throws NullPointerException at data.entropyId; a
        // value of another type throws ClassCastException.
        ConnectWalletResponseData data = (ConnectWalletResponseData) value;
        o5.g_2 descriptor2 = descriptor;
        p5.b_2 beginStructure = encoder.c(descriptor2);
        beginStructure.C(descriptor2, 0, data.entropyId);
        beginStructure.a(descriptor2);
    }

    @Override // q5.D_2
    public final m5.a_2[] c() {
        return new m5.a_2[]{q5.n0_2.a};
    }

    @Override // m5.a_2
    public final o5.g_2 d() {
        return descriptor;
    }
}
