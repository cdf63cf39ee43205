// Stand-in for kotlinx.serialization.internal.StringSerializer under its shrunk name (a is the instance); it is also the shrunk form of any real serializer, which the format is asked to run.
package q5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.StringCompanionObject;

public class n0_2 implements m5.a_2 {
    public static final n0_2 a = new n0_2(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));

    private final KSerializer real;

    public n0_2(KSerializer real) {
        this.real = real;
    }

    @Override
    public final Object b(p5.c_2 decoder) {
        return decoder.decodeSerializableValue(real);
    }

    @Override
    public final void e(p5.d_2 encoder, Object value) {
        encoder.encodeSerializableValue(real, value);
    }

    @Override
    public final o5.g_2 d() {
        return new g0_2(real.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeSerializableValue(real);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeSerializableValue(real, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }
}
