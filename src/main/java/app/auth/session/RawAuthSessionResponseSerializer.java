/*
 * Converts RawAuthSessionResponse to and from a five-key structure whose user value goes through
 * ApiException.instance, the serializer that also builds PrivyUserResponse. b() loops until index
 * -1, keeping the latest value per key and a seen mask. It then closes the structure and passes
 * both to the RawAuthSessionResponse constructor. e() writes the slots in the fixed order 0 to 4.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;
import q5.n0_2;

public final class RawAuthSessionResponseSerializer implements q5.D_2 {

    public static final RawAuthSessionResponseSerializer instance = new RawAuthSessionResponseSerializer();
    private static final o5.g_2 descriptor;

    static {
        // Keys take slots 0 to 4 in the order they are added, and b(), c() and e() all rely on
        // this order and on the count 5.
        q5.c0_2 generatedDescriptor = new q5.c0_2("io.privy.auth.session.RawAuthSessionResponse", instance, 5);
        generatedDescriptor.m("user", false);
        generatedDescriptor.m("token", false);
        generatedDescriptor.m("refresh_token", false);
        generatedDescriptor.m("session_update_action", false);
        generatedDescriptor.m("identity_token", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(p5.c_2 decoder) {
        o5.g_2 desc = descriptor;
        p5.a_2 composite = decoder.c(desc);
        boolean reading = true;
        int seen = 0;
        PrivyUserResponse user = null;
        String token = null;
        String refreshToken = null;
        String sessionUpdateAction = null;
        String identityToken = null;
        while (reading) {
            int index = composite.d(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The nested read runs ApiException.instance, so the PrivyUserResponse rule that
                // id and linkedAccounts be present applies inside this slot.
                user = (PrivyUserResponse) composite.A(desc, 0, ApiException.instance, user);
                seen |= 1;
            } else if (index == 1) {
                token = (String) composite.A(desc, 1, n0_2.a, token);
                seen |= 2;
            } else if (index == 2) {
                refreshToken = (String) composite.A(desc, 2, n0_2.a, refreshToken);
                seen |= 4;
            } else if (index == 3) {
                sessionUpdateAction = composite.i(desc, 3);
                seen |= 8;
            } else {
                // An unknown index throws kotlinx.serialization.UnknownFieldException instead of being skipped.
                if (index != 4) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                identityToken = (String) composite.A(desc, 4, n0_2.a, identityToken);
                seen |= 16;
            }
        }
        // Called once after -1 and before construction, so missing keys are detected only after
        // the whole object has been consumed.
        composite.a(desc);
        return new RawAuthSessionResponse(seen, user, token, refreshToken, sessionUpdateAction, identityToken);
    }

    @Override
    public final m5.a_2[] c() {
        n0_2 stringSerializer = n0_2.a;
        // Slot 3 alone is a bare n0_2.a, read with composite.i and written with composite.C. The
        // other four slots are wrapped in f6.d_2.Y and use composite.A and composite.t.
        return new m5.a_2[]{f6.d_2.Y(ApiException.instance), f6.d_2.Y(stringSerializer), f6.d_2.Y(stringSerializer), stringSerializer, f6.d_2.Y(stringSerializer)};
    }

    @Override
    public final o5.g_2 d() {
        return descriptor;
    }

    @Override
    public final void e(p5.d_2 encoder, Object obj) {
        RawAuthSessionResponse value = (RawAuthSessionResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        o5.g_2 desc = descriptor;
        p5.b_2 composite = encoder.c(desc);
        composite.t(desc, 0, ApiException.instance, value.user);
        n0_2 stringSerializer = n0_2.a;
        composite.t(desc, 1, stringSerializer, value.token);
        composite.t(desc, 2, stringSerializer, value.refreshToken);
        composite.C(desc, 3, value.sessionUpdateAction);
        composite.t(desc, 4, stringSerializer, value.identityToken);
        composite.a(desc);
    }

    @Override
    public final m5.a_2[] a() {
        return q5.a0_2.b;
    }
}
