/*
 * Serializes WalletRpcData for one caller-chosen response type. The serializer for that type comes
 * in through WalletRpcDataCompanion.serializer and is used for the single "response" element. Each
 * instance builds its own descriptor, typed, because that descriptor is given the instance itself.
 * The static descriptor is the one the WalletRpcData constructor reports when "response" is
 * missing. Encoding and decoding both use typed and responseSerializer, so the response's encoded
 * form depends wholly on the serializer supplied.
 */
package app.wallet4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of WalletRpcData for one response type: the single element "response". */
public final class WalletRpcDataSerializer implements q5.D_2 {
    /**
     * Built with null in place of a serializer, since no instance exists for a static field. The
     * WalletRpcData constructor reads it when response is missing.
     */
    static final q5.PluginGeneratedSerialDescriptor descriptor = new q5.PluginGeneratedSerialDescriptor("app.wallet4.WalletRpcData", null, 1);
    /** The descriptor of this response type: its element's descriptor comes from this serializer. */
    private final q5.PluginGeneratedSerialDescriptor typed;
    public final KSerializer responseSerializer;

    static {
        descriptor.addElement("response", false);
    }

    public WalletRpcDataSerializer(KSerializer responseSerializer) {
        // Passing this ties the descriptor to this instance and its response type.
        this.typed = new q5.PluginGeneratedSerialDescriptor("app.wallet4.WalletRpcData", this, 1);
        this.typed.addElement("response", false);
        this.responseSerializer = responseSerializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return typed;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{this.responseSerializer};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Reports the response serializer as the type argument's serializer, the same one
        // childSerializers gives for the element.
        return new KSerializer<?>[]{this.responseSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(typed);
        int seen = 0;
        Object response = null;
        while (true) {
            int index = in.decodeElementIndex(typed);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            // With a single element, any index other than 0 aborts decoding.
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            response = in.decodeSerializableElement(typed, 0, this.responseSerializer, response);
            seen |= 1;
        }
        in.endStructure(typed);
        // seen is 1 after any response element and 0 otherwise. When it is 0, 0 & 1 != 1 sends the
        // constructor into its failure branch.
        return new WalletRpcData<>(seen, response);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder out = encoder.beginStructure(typed);
        // value must be a WalletRpcData, otherwise the cast throws ClassCastException.
        out.encodeSerializableElement(typed, 0, this.responseSerializer, ((WalletRpcData) value).response);
        out.endStructure(typed);
    }
}
