/*
 * Reads and writes an IframeErrorResponse as a structure with one required element, "error", whose
 * value goes through IframeErrorSerializer as a nested structure. Its serial name is the plain
 * class name, not a DepositLeg event name, and it is not among the replies DepositLeg lists.
 * Decoding keeps a single bit for "error" and lets the IframeErrorResponse constructor refuse a
 * structure that lacked it.
 */
package app.wallet4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of IframeErrorResponse: elements "error", in this order. */
public final class IframeErrorResponseSerializer implements q5.D_2 {
    public static final IframeErrorResponseSerializer INSTANCE = new IframeErrorResponseSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 1 matches the single addElement call below, so adding an element means raising
        // it.
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.wallet4.IframeErrorResponse", INSTANCE, 1);
        descriptor.addElement("error", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{IframeErrorSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        IframeError error = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // Passing the earlier error back means a repeated "error" key is decoded with
                    // the first value as its previous value.
                    error = (IframeError) in.decodeSerializableElement(descriptor, 0, IframeErrorSerializer.INSTANCE, error);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // An empty structure leaves seen at 0. Because 0 & 1 != 1, the constructor takes its
        // failure branch instead of building a response with a null error.
        return new IframeErrorResponse(seen, error);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        IframeErrorResponse v = (IframeErrorResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeSerializableElement(descriptor, 0, IframeErrorSerializer.INSTANCE, v.error);
        out.endStructure(descriptor);
    }
}
