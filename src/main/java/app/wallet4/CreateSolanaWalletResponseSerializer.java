/*
 * Decodes and encodes CreateSolanaWalletResponse as a two-element structure. Element 0, named id,
 * holds requestId; element 1, named data, goes through CreateSolanaWalletResponseDataSerializer.
 * b() ORs one bit per element into seen1, and the response constructor rejects the result unless
 * both bits are set. e() writes id, then data.
 */
package app.wallet4;

public final class CreateSolanaWalletResponseSerializer implements q5.D_2 {
    public static final CreateSolanaWalletResponseSerializer INSTANCE;
    private static final o5.g_2 descriptor;

    static {
        CreateSolanaWalletResponseSerializer $serializer = new CreateSolanaWalletResponseSerializer();
        INSTANCE = $serializer;
        // The serial name is a colon-separated message type string rather than the class's own
        // name; the element count 2 matches the two names added below.
        q5.c0_2 serialDescriptor = new q5.c0_2("privy:solana-wallet:create", $serializer, 2);
        serialDescriptor.m("id", false);
        serialDescriptor.m("data", false);
        serialDescriptor.n(new p4.b_2(2));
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
        CreateSolanaWalletResponseData createSolanaWalletResponseData = null;
        int seen1 = 0;
        while (reading) {
            int index = beginStructure.d(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    str = beginStructure.i(descriptor2, 0);
                    // OR-ing the bits lets the elements arrive in either order: id then data, or
                    // data then id, both end with seen1 = 3.
                    seen1 |= 1;
                } else if (index == 1) {
                    // The value decoded so far is passed in along with the data serializer, and a
                    // repeated data element replaces it with the new result.
                    createSolanaWalletResponseData = (CreateSolanaWalletResponseData) beginStructure.q(descriptor2, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, createSolanaWalletResponseData);
                    seen1 |= 2;
                } else {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.a(descriptor2);
        return new CreateSolanaWalletResponse(seen1, str, createSolanaWalletResponseData);
    }

    @Override // m5.a_2
    public final void e(p5.d_2 encoder, Object value) {
        CreateSolanaWalletResponse response = (CreateSolanaWalletResponse) value;
        o5.g_2 descriptor2 = descriptor;
        p5.b_2 beginStructure = encoder.c(descriptor2);
        beginStructure.C(descriptor2, 0, response.requestId);
        beginStructure.e(descriptor2, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, response.data);
        beginStructure.a(descriptor2);
    }

    @Override // q5.D_2
    public final m5.a_2[] c() {
        // One child serializer per element in index order, with the data serializer at position 1
        // to match element 1.
        return new m5.a_2[]{q5.n0_2.a, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override // m5.a_2
    public final o5.g_2 d() {
        return descriptor;
    }
}
