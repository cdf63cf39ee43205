// Stand-in for kotlinx.serialization.encoding.CompositeEncoder under another package, with the shrunk members beside the real ones: C encodeStringElement, e encodeSerializableElement, t encodeNullableSerializableElement, a endStructure. p5.b_2 is the one class behind it.
package p5;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder extends kotlinx.serialization.encoding.CompositeEncoder {
    void C(SerialDescriptor descriptor, int index, String value);

    void e(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void t(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void a(SerialDescriptor descriptor);
}
