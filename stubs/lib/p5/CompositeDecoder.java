// Stand-in for kotlinx.serialization.encoding.CompositeDecoder under another package, with the shrunk members beside the real ones: d decodeElementIndex, i decodeStringElement, w decodeLongElement, q decodeSerializableElement, A decodeNullableSerializableElement, a endStructure. p5.a_2 is the one class behind it.
package p5;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeDecoder extends kotlinx.serialization.encoding.CompositeDecoder {
    int d(SerialDescriptor descriptor);

    String i(SerialDescriptor descriptor, int index);

    long w(SerialDescriptor descriptor, int index);

    Object q(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous);

    Object A(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous);

    void a(SerialDescriptor descriptor);
}
