// Stand-in for kotlinx.serialization.encoding.Encoder under another package, with the shrunk members beside the real ones: c is beginStructure, B encodeString. p5.d_2 is the one class behind it.
package p5;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Encoder extends kotlinx.serialization.encoding.Encoder {
    @Override
    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    CompositeEncoder c(SerialDescriptor descriptor);

    void B(String value);
}
