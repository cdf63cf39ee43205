/*
 * Reads and writes the user response class, made of an id, linked_accounts and mfa_methods, under
 * its fully qualified serial name. The two list elements use the serializers that the response
 * class keeps at indices 1 and 2 of its serializers array, so how accounts and factors are read
 * lives there. deserialize records each element it met in a bitmask and passes the mask with the
 * values to the response constructor. serialize writes all three elements in order.
 */
package app.auth.session;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of PrivyUserResponse: elements "id", "linked_accounts", "mfa_methods", in this order. */
public final class ApiException implements q5.D_2 {
    public static final ApiException instance = new ApiException();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.auth.session.PrivyUserResponse", instance, 3);
        descriptor.addElement("id", false);
        descriptor.addElement("linked_accounts", false);
        // Only mfa_methods is added with true; id and linked_accounts are added with false.
        descriptor.addElement("mfa_methods", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Index 0 is a plain string; indices 1 and 2 reuse the response class's own serializers,
        // so reading and writing agree.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, PrivyUserResponse.serializers[1], PrivyUserResponse.serializers[2]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bits are 1 for id, 2 for linked_accounts and 4 for mfa_methods. A reply with all three
        // gives 7; one without mfa_methods gives 3.
        int seen = 0;
        String id = null;
        java.util.List linkedAccounts = null;
        java.util.List mfaMethods = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    id = in.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The list decoded so far is passed as the previous value to the array's
                    // serializer.
                    linkedAccounts = (java.util.List) in.decodeSerializableElement(descriptor, 1, PrivyUserResponse.serializers[1], linkedAccounts);
                    seen |= 2;
                    break;
                case 2:
                    mfaMethods = (java.util.List) in.decodeSerializableElement(descriptor, 2, PrivyUserResponse.serializers[2], mfaMethods);
                    seen |= 4;
                    break;
                default:
                    // Any index besides 0 to 2 throws UnknownFieldException instead of being
                    // ignored.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // This method checks no required elements itself; the mask goes to the constructor.
        return new PrivyUserResponse(seen, id, linkedAccounts, mfaMethods);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PrivyUserResponse v = (PrivyUserResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.id);
        // The lists are written with the same serializers that read them.
        out.encodeSerializableElement(descriptor, 1, PrivyUserResponse.serializers[1], v.linkedAccounts);
        out.encodeSerializableElement(descriptor, 2, PrivyUserResponse.serializers[2], v.mfaMethods);
        out.endStructure(descriptor);
    }
}
