/*
 * Reads and writes DelegateWalletsResponse as a structure of two elements: id at index 0 for
 * requestId, and data at index 1 for the DelegateWalletsResponseData payload. The static block
 * makes a single INSTANCE and its descriptor under a colon-separated message type name. Decoding
 * ORs a bit per element into seen1 for the constructor to check; encoding writes both elements in
 * index order.
 */
package app.wallet4;

public final class DelegateWalletsResponseSerializer implements q5.D_2 {
    public static final DelegateWalletsResponseSerializer INSTANCE;
    private static final o5.g_2 descriptor;

    static {
        DelegateWalletsResponseSerializer $serializer = new DelegateWalletsResponseSerializer();
        INSTANCE = $serializer;
        q5.c0_2 serialDescriptor = new q5.c0_2("privy:delegated-actions:consent", $serializer, 2);
        // Names are added in index order, so id is 0 and data is 1, the indices b() and e() use.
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
        DelegateWalletsResponseData delegateWalletsResponseData = null;
        int seen1 = 0;
        while (reading) {
            int index = beginStructure.d(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    str = beginStructure.i(descriptor2, 0);
                    // seen1 is OR-ed rather than assigned because two bits must survive; after
                    // both elements it equals 3, whatever order they came in.
                    seen1 |= 1;
                } else if (index == 1) {
                    // Decoded with DelegateWalletsResponseDataSerializer.INSTANCE; if data appears
                    // twice, the later result is kept.
                    delegateWalletsResponseData = (DelegateWalletsResponseData) beginStructure.q(descriptor2, 1, DelegateWalletsResponseDataSerializer.INSTANCE, delegateWalletsResponseData);
                    seen1 |= 2;
                } else {
                    // Indices other than -1, 0 and 1 end decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.a(descriptor2);
        return new DelegateWalletsResponse(seen1, str, delegateWalletsResponseData);
    }

    @Override // m5.a_2
    public final void e(p5.d_2 encoder, Object value) {
        // A null value passes the cast and throws NullPointerException at response.requestId;
        // another type throws ClassCastException.
        DelegateWalletsResponse response = (DelegateWalletsResponse) value;
        o5.g_2 descriptor2 = descriptor;
        p5.b_2 beginStructure = encoder.c(descriptor2);
        beginStructure.C(descriptor2, 0, response.requestId);
        beginStructure.e(descriptor2, 1, DelegateWalletsResponseDataSerializer.INSTANCE, response.data);
        beginStructure.a(descriptor2);
    }

    @Override // q5.D_2
    public final m5.a_2[] c() {
        return new m5.a_2[]{q5.n0_2.a, DelegateWalletsResponseDataSerializer.INSTANCE};
    }

    @Override // m5.a_2
    public final o5.g_2 d() {
        return descriptor;
    }
}
