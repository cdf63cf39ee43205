/*
 * Maps the phone record WalletSuccess to encoder calls and back under the serial name "phone",
 * with a required string "number" at index 0 and two optional nullable integers after it.
 * deserialize reads elements in any order into locals and sets bit 1 << index for each. It then
 * passes the mask to the WalletSuccess constructor, which rejects input without the number.
 * serialize writes all three elements in index order.
 */
package app.auth.session;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of WalletSuccess: elements "number", "first_verified_at", "latest_verified_at", in this order. */
public final class WalletSuccessSerializer implements q5.D_2 {
    /**
     * Declared ahead of the static block so the descriptor receives a non-null serializer.
     */
    public static final WalletSuccessSerializer instance = new WalletSuccessSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        // Count 3 matches the three elements added below.
        descriptor = new q5.PluginGeneratedSerialDescriptor("phone", instance, 3);
        descriptor.addElement("number", false);
        descriptor.addElement("first_verified_at", true);
        descriptor.addElement("latest_verified_at", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Positions match indexes 0 to 2, and the non-nullable string for number matches the
        // decodeStringElement call in deserialize.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        String number = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    number = in.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    firstVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, firstVerifiedAt);
                    // For example, input with number and first_verified_at only ends with seen 1 |
                    // 2 = 3, which passes the constructor's check of bit 0.
                    seen |= 2;
                    break;
                case 2:
                    latestVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 4;
                    break;
                default:
                    // Unknown indexes throw UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        return new WalletSuccess(seen, number, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type throws ClassCastException here.
        WalletSuccess v = (WalletSuccess) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.number);
        out.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, v.firstVerifiedAt);
        out.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, v.latestVerifiedAt);
        out.endStructure(descriptor);
    }
}
