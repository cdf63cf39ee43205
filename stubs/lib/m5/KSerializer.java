// Stand-in for kotlinx.serialization.KSerializer under another package, with the shrunk members beside the real ones (b deserialize, e serialize, d getDescriptor); an implementer writes either form and the real Json reaches it.
package m5;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface KSerializer extends kotlinx.serialization.KSerializer<Object> {
    default Object b(p5.c_2 decoder) {
        return deserialize((Decoder) decoder);
    }

    default Object deserialize(p5.Decoder decoder) {
        return b(p5.c_2.of(decoder));
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize((p5.Decoder) p5.c_2.of(decoder));
    }

    default void e(p5.d_2 encoder, Object value) {
        serialize((Encoder) encoder, value);
    }

    default void serialize(p5.Encoder encoder, Object value) {
        e(p5.d_2.of(encoder), value);
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize((p5.Encoder) p5.d_2.of(encoder), value);
    }

    default o5.SerialDescriptor d() {
        return (o5.SerialDescriptor) getDescriptor();
    }

    @Override
    default kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return d();
    }
}
