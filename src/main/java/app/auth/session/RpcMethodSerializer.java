/*
 * Turns the five-element account record RpcMethod into encoder calls and back, under the serial
 * name "twitter_oauth". The descriptor and child serializers fix element order and types.
 * deserialize collects elements in whatever order the decoder yields them, setting one bit per
 * index in a mask, and the RpcMethod constructor then rejects input that lacks the required
 * subject. serialize writes all five elements in index order.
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

/** Serializer of RpcMethod: elements "subject", "username", "name", "first_verified_at", "latest_verified_at", in this order. */
public final class RpcMethodSerializer implements q5.D_2 {
    /**
     * Declared before the static block, so instance is already set when the descriptor is built
     * with it; swapping the two would hand the descriptor a null serializer.
     */
    public static final RpcMethodSerializer instance = new RpcMethodSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("twitter_oauth", instance, 5);
        // The only required element; the other four are optional and may be left out of the input.
        descriptor.addElement("subject", false);
        descriptor.addElement("username", true);
        descriptor.addElement("name", true);
        descriptor.addElement("first_verified_at", true);
        descriptor.addElement("latest_verified_at", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Array positions must match descriptor indexes 0 to 4: a plain string for subject, two
        // nullable strings, then two nullable integers.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        String subject = null;
        String username = null;
        String name = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    subject = in.decodeStringElement(descriptor, 0);
                    // Each index sets its own bit, 1 << index: subject 1, username 2, name 4, then
                    // 8 and 16. Input with only subject and name ends with seen 5.
                    seen |= 1;
                    break;
                case 1:
                    username = (String) in.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, username);
                    seen |= 2;
                    break;
                case 2:
                    name = (String) in.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                    seen |= 4;
                    break;
                case 3:
                    firstVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 8;
                    break;
                case 4:
                    latestVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 16;
                    break;
                default:
                    // Any index beyond 4 throws UnknownFieldException instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // The mask goes in with the values so the constructor can check that bit 0 is set.
        return new RpcMethod(seen, subject, username, name, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RpcMethod v = (RpcMethod) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.subject);
        out.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, v.username);
        out.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, v.name);
        out.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, v.firstVerifiedAt);
        out.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, v.latestVerifiedAt);
        // endStructure closes the structure opened by beginStructure; every element, including
        // null ones, has already been handed to the encoder.
        out.endStructure(descriptor);
    }
}
