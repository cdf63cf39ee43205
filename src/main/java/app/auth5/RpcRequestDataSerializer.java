/*
 * Reads and writes RpcRequestData as a structure of six required elements. The descriptor,
 * childSerializers, deserialize and serialize all share one fixed element order. Decoding records
 * each element it sees as a bit in a mask and leaves the completeness check to RpcRequestData's
 * bitmask constructor. The request element goes through the sealed-class serializer kept at index
 * 5 of RpcRequestData.serializers.
 */
package app.auth5;

import guard.RpcRequestInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RpcRequestDataSerializer implements GeneratedSerializer {
    public static final RpcRequestDataSerializer INSTANCE = new RpcRequestDataSerializer();
    /**
     * Element positions 0 to 5 are the indices deserialize switches on and serialize writes, so
     * reordering the addElement calls shifts both.
     */
    private static final SerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.sdk.webview.RpcRequestData", INSTANCE, 6);
        // The false argument marks each element as not optional, so all six are expected in the
        // input.
        serialDescriptor.addElement("accessToken", false);
        serialDescriptor.addElement("entropyId", false);
        serialDescriptor.addElement("entropyIdVerifier", false);
        serialDescriptor.addElement("chainType", false);
        serialDescriptor.addElement("hdWalletIndex", false);
        serialDescriptor.addElement("request", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return q5.a0_2.b;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit n is set when element n is read, for example 1 for accessToken and 32 for request; a
        // complete input gives 63.
        int bitMask = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = RpcRequestData.serializers;
        String accessToken = null;
        String entropyId = null;
        int hdWalletIndex = 0;
        String entropyIdVerifier = null;
        String chainType = null;
        RpcRequestInfo rpcRequestInfo = null;
        boolean decoding = true;
        // Reads element indices until the decoder reports -1, which ends the structure. The loop
        // accepts the indices in any order.
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    bitMask |= 1;
                    accessToken = input.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    bitMask |= 2;
                    entropyId = input.decodeStringElement(serialDescriptor, 1);
                    break;
                case 2:
                    bitMask |= 4;
                    entropyIdVerifier = input.decodeStringElement(serialDescriptor, 2);
                    break;
                case 3:
                    bitMask |= 8;
                    chainType = input.decodeStringElement(serialDescriptor, 3);
                    break;
                case 4:
                    bitMask |= 16;
                    hdWalletIndex = input.decodeIntElement(serialDescriptor, 4);
                    break;
                case 5:
                    // The previous value is passed in, so a repeated request element is decoded
                    // with the earlier one as its starting value.
                    rpcRequestInfo = (RpcRequestInfo) input.decodeSerializableElement(serialDescriptor, 5, serializers[5], rpcRequestInfo);
                    bitMask |= 32;
                    break;
                default:
                    // An index the descriptor does not define stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // Values not seen stay null or 0, and the constructor rejects the result unless the mask
        // is 63.
        return new RpcRequestData(bitMask, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, rpcRequestInfo);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer rpcRequestInfoSerializer = RpcRequestData.serializers[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        // Order matches the descriptor: four strings, an int, then the sealed request serializer.
        KSerializer[] childSerializers = { stringSerializer, stringSerializer, stringSerializer, stringSerializer,
                IntSerializer.INSTANCE, rpcRequestInfoSerializer };
        return childSerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RpcRequestData self = (RpcRequestData) value;
        // Writes every element in descriptor order without conditions, matching the required flags
        // on the descriptor.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, self.accessToken);
        output.encodeStringElement(serialDesc, 1, self.entropyId);
        output.encodeStringElement(serialDesc, 2, self.entropyIdVerifier);
        output.encodeStringElement(serialDesc, 3, self.chainType);
        output.encodeIntElement(serialDesc, 4, self.hdWalletIndex);
        KSerializer[] serializers = RpcRequestData.serializers;
        output.encodeSerializableElement(serialDesc, 5, serializers[5], self.request);
        output.endStructure(serialDesc);
    }
}
