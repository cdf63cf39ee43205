/*
 * Serializes SignData as one element keyed "signature", although the Java field is named bytes.
 * The byte array passes through Base64ByteArraySerializer in both directions. Decoding sets bit 0
 * when the element arrives, and the SignData constructor requires that bit.
 */
package app.wallet4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of SignData: elements "signature", in this order. */
public final class SignDataSerializer implements q5.D_2 {
    public static final SignDataSerializer INSTANCE = new SignDataSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.wallet4.SignData", INSTANCE, 1);
        // A reply must use the key "signature"; the field name bytes plays no part in the encoded
        // form.
        descriptor.addElement("signature", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{Base64ByteArraySerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        byte[] bytes = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The previous bytes are handed back, so a repeated "signature" key is decoded
                    // with the first array as its previous value.
                    bytes = (byte[]) in.decodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, bytes);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // Without a "signature" element, seen is 0 and the constructor fails rather than holding a
        // null array.
        return new SignData(seen, bytes);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SignData v = (SignData) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // Uses the same serializer as deserialize and childSerializers, so all three agree on the
        // element's form.
        out.encodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, v.bytes);
        out.endStructure(descriptor);
    }
}
