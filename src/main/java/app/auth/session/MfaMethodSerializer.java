/*
 * Encodes and decodes a second-factor record made of one optional, nullable integer element,
 * "verified_at", under a serial name chosen per instance. The passkey, sms and totp serializers
 * each build one with their own name and constructor. deserialize loops over element indexes until
 * the decoder reports it is done, then hands the decoded value, or null, to the factory. serialize
 * writes that one element back from the record's verifiedAt.
 */
package app.auth.session;

import java.util.function.Function;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/** Serializer of one kind of second factor: the optional element "verified_at". */
public final class MfaMethodSerializer implements q5.D_2 {
    private final q5.PluginGeneratedSerialDescriptor descriptor;
    /**
     * Builds the concrete record from the decoded verifiedAt, which may be null.
     */
    private final Function<Integer, EthereumLiquidityRequest> create;

    public MfaMethodSerializer(String type, Function<Integer, EthereumLiquidityRequest> create) {
        this.descriptor = new q5.PluginGeneratedSerialDescriptor(type, this, 1);
        // Marked optional, so input without the key still decodes and the factory then receives
        // null.
        this.descriptor.addElement("verified_at", true);
        this.create = create;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(this.descriptor);
        Integer verifiedAt = null;
        while (true) {
            int index = in.decodeElementIndex(this.descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            // Index 0 is the only known element, and its previous value is passed in as the prior
            // value; input 42 leaves verifiedAt at 42 and ends in create.apply(42).
            verifiedAt = (Integer) in.decodeNullableSerializableElement(this.descriptor, 0, IntSerializer.INSTANCE, verifiedAt);
        }
        in.endStructure(this.descriptor);
        return this.create.apply(verifiedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder out = encoder.beginStructure(this.descriptor);
        out.encodeNullableSerializableElement(this.descriptor, 0, IntSerializer.INSTANCE, ((EthereumLiquidityRequest) value).verifiedAt);
        out.endStructure(this.descriptor);
    }
}
