/*
 * Converts CustomAuth to and from a three-key structure called custom_auth. The static block fixes
 * the slot order 0 to 2, which b() uses when decoding, e() when encoding and c() when listing one
 * serializer per slot, so all four must change together. b() gathers values and a seen mask,
 * closes the structure, and leaves the missing-key check to the CustomAuth constructor.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;
import q5.n0_2;

public final class CustomAuthSerializer implements q5.D_2 {

    public static final CustomAuthSerializer instance = new CustomAuthSerializer();
    private static final o5.g_2 descriptor;

    static {
        // The count 3 must equal the number of m calls that follow, and each call takes the next
        // slot index.
        q5.c0_2 generatedDescriptor = new q5.c0_2("custom_auth", instance, 3);
        generatedDescriptor.m("custom_user_id", false);
        generatedDescriptor.m("first_verified_at", false);
        generatedDescriptor.m("latest_verified_at", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(p5.c_2 decoder) {
        o5.g_2 desc = descriptor;
        p5.a_2 composite = decoder.c(desc);
        boolean reading = true;
        String customUserId = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        int seen = 0;
        // Index n sets bit 1 << n: 1 customUserId, 2 firstVerifiedAt, 4 latestVerifiedAt. -1 ends
        // the read, and any other index throws kotlinx.serialization.UnknownFieldException.
        while (reading) {
            int index = composite.d(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                customUserId = composite.i(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                firstVerifiedAt = (Integer) composite.A(desc, 1, q5.K_2.a, firstVerifiedAt);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                latestVerifiedAt = (Integer) composite.A(desc, 2, q5.K_2.a, latestVerifiedAt);
                seen |= 4;
            }
        }
        // Runs once the loop has ended on -1 and before construction, so missing keys are found
        // only after the whole structure is consumed.
        composite.a(desc);
        return new CustomAuth(seen, customUserId, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final m5.a_2[] c() {
        q5.K_2 intSerializer = q5.K_2.a;
        // Slot 0 uses n0_2.a bare, while slots 1 and 2 wrap q5.K_2.a in f6.d_2.Y. e() mirrors this
        // split, writing slot 0 through composite.C and slots 1 and 2 through composite.t.
        return new m5.a_2[]{n0_2.a, f6.d_2.Y(intSerializer), f6.d_2.Y(intSerializer)};
    }

    @Override
    public final o5.g_2 d() {
        return descriptor;
    }

    @Override
    public final void e(p5.d_2 encoder, Object obj) {
        CustomAuth value = (CustomAuth) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        o5.g_2 desc = descriptor;
        p5.b_2 composite = encoder.c(desc);
        composite.C(desc, 0, value.customUserId);
        q5.K_2 intSerializer = q5.K_2.a;
        composite.t(desc, 1, intSerializer, value.firstVerifiedAt);
        composite.t(desc, 2, intSerializer, value.latestVerifiedAt);
        composite.a(desc);
    }

    @Override
    public final m5.a_2[] a() {
        return q5.a0_2.b;
    }
}
