/*
 * Converts DiscordOAuthAccount to and from a five-key structure called discord_oauth, using the
 * slot order that the static block fixes and that b(), e() and c() all share. b() keeps the latest
 * value for each key along with a seen mask, then closes the structure. It hands both to the
 * DiscordOAuthAccount constructor, which requires all five keys.
 */
package app.auth.session;

import kotlin.jvm.internal.Intrinsics;
import q5.n0_2;

public final class DiscordOAuthSerializer implements q5.D_2 {

    public static final DiscordOAuthSerializer instance = new DiscordOAuthSerializer();
    private static final o5.g_2 descriptor;

    static {
        // The count 5 must equal the number of m calls below. Keys take slots 0 to 4 in the order
        // they are added, matching bits 1 to 16 in b().
        q5.c0_2 generatedDescriptor = new q5.c0_2("discord_oauth", instance, 5);
        generatedDescriptor.m("subject", false);
        generatedDescriptor.m("username", false);
        generatedDescriptor.m("email", false);
        generatedDescriptor.m("first_verified_at", false);
        generatedDescriptor.m("latest_verified_at", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(p5.c_2 decoder) {
        o5.g_2 desc = descriptor;
        p5.a_2 composite = decoder.c(desc);
        boolean reading = true;
        int seen = 0;
        String subject = null;
        String username = null;
        String email = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        // Keys may come in any order. Index n sets bit 1 << n, so seen reaches 31 only after all
        // five keys are read. -1 ends the loop, and any other index throws kotlinx.serialization.UnknownFieldException.
        while (reading) {
            int index = composite.d(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                subject = composite.i(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                username = composite.i(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                // The value read so far is passed in and the result is assigned over it. A
                // repeated key ORs the same bit again, so duplicates leave seen unchanged.
                email = (String) composite.A(desc, 2, n0_2.a, email);
                seen |= 4;
            } else if (index == 3) {
                firstVerifiedAt = (Integer) composite.A(desc, 3, q5.K_2.a, firstVerifiedAt);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                latestVerifiedAt = (Integer) composite.A(desc, 4, q5.K_2.a, latestVerifiedAt);
                seen |= 16;
            }
        }
        composite.a(desc);
        return new DiscordOAuthAccount(seen, subject, username, email, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final m5.a_2[] c() {
        n0_2 stringSerializer = n0_2.a;
        q5.K_2 intSerializer = q5.K_2.a;
        // subject and username use n0_2.a bare, while email and both timestamps are wrapped in
        // f6.d_2.Y. e() follows the same split, with composite.C for slots 0 and 1 and composite.t
        // for slots 2 to 4.
        return new m5.a_2[]{stringSerializer, stringSerializer, f6.d_2.Y(stringSerializer), f6.d_2.Y(intSerializer), f6.d_2.Y(intSerializer)};
    }

    @Override
    public final o5.g_2 d() {
        return descriptor;
    }

    @Override
    public final void e(p5.d_2 encoder, Object obj) {
        DiscordOAuthAccount value = (DiscordOAuthAccount) obj;
        // A null value fails here, before the encoder's structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        o5.g_2 desc = descriptor;
        p5.b_2 composite = encoder.c(desc);
        composite.C(desc, 0, value.subject);
        composite.C(desc, 1, value.username);
        composite.t(desc, 2, n0_2.a, value.email);
        q5.K_2 intSerializer = q5.K_2.a;
        composite.t(desc, 3, intSerializer, value.firstVerifiedAt);
        composite.t(desc, 4, intSerializer, value.latestVerifiedAt);
        composite.a(desc);
    }

    @Override
    public final m5.a_2[] a() {
        return q5.a0_2.b;
    }
}
