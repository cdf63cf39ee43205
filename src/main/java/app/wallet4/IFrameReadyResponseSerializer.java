/*
 * Decodes and encodes IFrameReadyResponse as a one-element structure whose element 0, named id,
 * holds requestId. The static block makes the single INSTANCE and a descriptor with a
 * colon-separated message type name. b() reads until -1 and sets seen1 to 1 when id appears,
 * leaving the missing-field check to the constructor; e() writes requestId at index 0.
 */
package app.wallet4;

public final class IFrameReadyResponseSerializer implements q5.D_2 {
    public static final IFrameReadyResponseSerializer INSTANCE;
    private static final o5.g_2 descriptor;

    static {
        IFrameReadyResponseSerializer $serializer = new IFrameReadyResponseSerializer();
        INSTANCE = $serializer;
        q5.c0_2 serialDescriptor = new q5.c0_2("privy:iframe:ready", $serializer, 1);
        // The element name is id even though the class field is requestId; renaming one does not
        // rename the other.
        serialDescriptor.m("id", false);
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
        int seen1 = 0;
        while (reading) {
            int index = beginStructure.d(descriptor2);
            // An unknown index throws UnknownFieldException, and a repeated id keeps the last
            // value.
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
        return new IFrameReadyResponse(str, seen1);
    }

    @Override // m5.a_2
    public final void e(p5.d_2 encoder, Object value) {
        IFrameReadyResponse response = (IFrameReadyResponse) value;
        o5.g_2 descriptor2 = descriptor;
        p5.b_2 beginStructure = encoder.c(descriptor2);
        beginStructure.C(descriptor2, 0, response.requestId);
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
