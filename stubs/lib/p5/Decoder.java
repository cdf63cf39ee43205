// Stand-in for kotlinx.serialization.encoding.Decoder under another package, with the shrunk members beside the real ones: c is beginStructure, y decodeString. p5.c_2 is the one class behind it.
package p5;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Decoder extends kotlinx.serialization.encoding.Decoder {
    @Override
    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    CompositeDecoder c(SerialDescriptor descriptor);

    String y();
}
