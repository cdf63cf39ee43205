/*
 * Serializes CreateEthereumWalletResponse with two required elements: "id" as a string, and "data"
 * through CreateEthereumWalletResponseDataSerializer. Its serial name is built by DepositLeg.event
 * from "wallet:create". Decoding reads elements in whatever order the decoder reports them and
 * records each one in a bit mask that the constructor checks. Encoding writes both elements
 * unconditionally.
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

/** Serializer of CreateEthereumWalletResponse: elements "id", "data", in this order. */
public final class CreateEthereumWalletResponseSerializer implements q5.D_2 {
    /**
     * INSTANCE must be assigned before the static block runs, because the descriptor is
     * constructed with it.
     */
    public static final CreateEthereumWalletResponseSerializer INSTANCE = new CreateEthereumWalletResponseSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor(DepositLeg.event("wallet:create"), INSTANCE, 2);
        descriptor.addElement("id", false);
        descriptor.addElement("data", false);
        descriptor.n(new p4.b_2(2));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order matches element indices 0 and 1 from the static block. Swapping the entries
        // would pair "id" with the data serializer.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, CreateEthereumWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        String requestId = null;
        CreateEthereumWalletResponseData data = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    requestId = in.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Passing the current data lets a repeated "data" key be decoded against the
                    // earlier value. seen |= 2 is harmless when repeated.
                    data = (CreateEthereumWalletResponseData) in.decodeSerializableElement(descriptor, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, data);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        return new CreateEthereumWalletResponse(seen, requestId, data);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CreateEthereumWalletResponse v = (CreateEthereumWalletResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.requestId);
        out.encodeSerializableElement(descriptor, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, v.data);
        // endStructure closes the structure opened by beginStructure; formats such as JSON write
        // the closing of the object at this point.
        out.endStructure(descriptor);
    }
}
