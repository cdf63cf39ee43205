/*
 * Converts IframeError to and from a structure with two required string elements, "code" at index
 * 0 and "message" at index 1, under the serial name "app.wallet4.IframeError".
 * IframeErrorResponseSerializer uses INSTANCE for its "error" element, so this structure sits
 * nested inside each error reply. Decoding accepts the elements in whatever order the decoder
 * reports them. It checks completeness only through the IframeError constructor.
 */
package app.wallet4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of IframeError: elements "code", "message", in this order. */
public final class IframeErrorSerializer implements q5.D_2 {
    public static final IframeErrorSerializer INSTANCE = new IframeErrorSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.wallet4.IframeError", INSTANCE, 2);
        descriptor.addElement("code", false);
        descriptor.addElement("message", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One string serializer per element, in index order: code, then message.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // seen gains 1 for code and 2 for message. A reply with only "message" gives 2, and since
        // 2 & 3 != 3, the constructor does not accept it.
        int seen = 0;
        String code = null;
        String message = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    code = in.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    message = in.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // Any index past 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        return new IframeError(seen, code, message);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        IframeError v = (IframeError) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // Both strings are written unconditionally, in index order, because the constructor
        // requires both elements on the way back in.
        out.encodeStringElement(descriptor, 0, v.code);
        out.encodeStringElement(descriptor, 1, v.message);
        out.endStructure(descriptor);
    }
}
