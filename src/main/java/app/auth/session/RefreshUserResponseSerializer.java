/*
 * Converts RefreshUserResponse to and from a two-key structure: user goes through
 * ApiException.instance and identity_token is a string. b() stops at -1, sets bits 1 and 2, and
 * leaves the check that both keys are present to the RefreshUserResponse constructor.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;
import q5.n0_2;

public final class RefreshUserResponseSerializer implements q5.D_2 {

    public static final RefreshUserResponseSerializer instance = new RefreshUserResponseSerializer();
    private static final o5.g_2 descriptor;

    static {
        // The count 2 matches the two m calls, with user in slot 0 and identity_token in slot 1.
        q5.c0_2 generatedDescriptor = new q5.c0_2("io.privy.auth.session.RefreshUserResponse", instance, 2);
        generatedDescriptor.m("user", false);
        generatedDescriptor.m("identity_token", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(p5.c_2 decoder) {
        o5.g_2 desc = descriptor;
        p5.a_2 composite = decoder.c(desc);
        boolean reading = true;
        PrivyUserResponse user = null;
        String identityToken = null;
        int seen = 0;
        while (reading) {
            int index = composite.d(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Unlike RawAuthSessionResponseSerializer, user is read here through composite.q,
                // and c() lists ApiException.instance without the f6.d_2.Y wrapper.
                user = (PrivyUserResponse) composite.q(desc, 0, ApiException.instance, user);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                identityToken = (String) composite.A(desc, 1, n0_2.a, identityToken);
                seen |= 2;
            }
        }
        composite.a(desc);
        return new RefreshUserResponse(seen, user, identityToken);
    }

    @Override
    public final m5.a_2[] c() {
        return new m5.a_2[]{ApiException.instance, f6.d_2.Y(n0_2.a)};
    }

    @Override
    public final o5.g_2 d() {
        return descriptor;
    }

    @Override
    public final void e(p5.d_2 encoder, Object obj) {
        RefreshUserResponse value = (RefreshUserResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        o5.g_2 desc = descriptor;
        p5.b_2 composite = encoder.c(desc);
        // user is written with composite.e rather than composite.t, matching the bare slot-0 entry
        // in c(). identity_token keeps composite.t to match its wrapped entry.
        composite.e(desc, 0, ApiException.instance, value.user);
        composite.t(desc, 1, n0_2.a, value.identityToken);
        composite.a(desc);
    }

    @Override
    public final m5.a_2[] a() {
        return q5.a0_2.b;
    }
}
