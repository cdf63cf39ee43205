/*
 * Maps byte arrays to and from the value read by decoder.y() and written by encoder.B(),
 * converting through F4.c_2 in both directions; one shared INSTANCE and one descriptor serve every
 * caller.
 */
package app.wallet4;

public final class Base64ByteArraySerializer implements m5.a_2 {
    public static final Base64ByteArraySerializer INSTANCE = new Base64ByteArraySerializer();
    public static final q5.g0_2 descriptor = g0.e_2.c("Base64ByteArray");

    @Override // m5.a_2
    public final Object b(p5.c_2 decoder) {
        return F4.c_2.a(F4.c_2.c, decoder.y());
    }

    @Override // m5.a_2
    public final void e(p5.d_2 encoder, Object value) {
        // Any value that is not a byte[] throws ClassCastException here, before anything is
        // written.
        byte[] bytes = (byte[]) value;
        encoder.B(F4.c_2.b(F4.c_2.c, bytes));
    }

    @Override // m5.a_2
    public final o5.g_2 d() {
        return descriptor;
    }
}
