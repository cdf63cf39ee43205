/*
 * Encodes RecoverWalletResponseData as a one-element structure that holds the recovered wallet's
 * address string under the key "address". Its serial name is the plain class name rather than a
 * DepositLeg event name. Decoding stores the address and sets bit 0; the RecoverWalletResponseData
 * constructor then refuses any structure in which that bit is still clear. Encoding writes the
 * address as element 0.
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

/** Serializer of RecoverWalletResponseData: elements "address", in this order. */
public final class RecoverWalletResponseDataSerializer implements q5.D_2 {
    public static final RecoverWalletResponseDataSerializer INSTANCE = new RecoverWalletResponseDataSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.wallet4.RecoverWalletResponseData", INSTANCE, 1);
        // The wire key is "address", the same as the field; renaming either one changes what
        // replies must carry.
        descriptor.addElement("address", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        // address stays null unless index 0 arrives, and then seen stays 0.
        String address = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    address = in.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                // Index 0 is the only element; any other index aborts decoding with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // With seen 0, 0 & 1 != 1 sends the constructor into its failure branch before the null
        // address is stored.
        return new RecoverWalletResponseData(seen, address);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RecoverWalletResponseData v = (RecoverWalletResponseData) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.address);
        out.endStructure(descriptor);
    }
}
