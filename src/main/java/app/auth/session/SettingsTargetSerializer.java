/*
 * Maps the seven-element external-wallet record SettingsTarget to encoder calls and back, under
 * the serial name "external_wallet". Indexes 0 and 1 are required plain strings read with
 * decodeStringElement, and indexes 2 to 6 are optional nullable strings and integers. deserialize
 * gathers them in any order while recording one bit per index, and the SettingsTarget constructor
 * rejects a mask that is missing either required bit. serialize writes all seven elements in index
 * order.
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

/** Serializer of SettingsTarget: elements "address", "chain_type", "chain_id", "wallet_client_type", "connector_type", "first_verified_at", "latest_verified_at", in this order. */
public final class SettingsTargetSerializer implements q5.D_2 {
    /**
     * Must stay above the static block: static initializers run top to bottom, so instance is
     * non-null when it is passed to the descriptor.
     */
    public static final SettingsTargetSerializer instance = new SettingsTargetSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 7 matches the seven addElement calls below, and their order sets the element
        // indexes used throughout this class.
        descriptor = new q5.PluginGeneratedSerialDescriptor("external_wallet", instance, 7);
        descriptor.addElement("address", false);
        // The false flag on elements 0 and 1 makes them required; the true flag on the remaining
        // five makes those optional.
        descriptor.addElement("chain_type", false);
        descriptor.addElement("chain_id", true);
        descriptor.addElement("wallet_client_type", true);
        descriptor.addElement("connector_type", true);
        descriptor.addElement("first_verified_at", true);
        descriptor.addElement("latest_verified_at", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Order must match descriptor indexes 0 to 6: two plain strings, three nullable strings,
        // then two nullable integers.
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit n set means element n was read; an optional element that never arrives leaves its
        // local null.
        int seen = 0;
        String address = null;
        String chainType = null;
        String chainId = null;
        String walletClientType = null;
        String connectorType = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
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
                case 1:
                    chainType = in.decodeStringElement(descriptor, 1);
                    // Values 1 and 2 are the two bits the constructor requires. Input holding only
                    // address, chain type and connector type ends with seen 1 | 2 | 16 = 19.
                    seen |= 2;
                    break;
                case 2:
                    chainId = (String) in.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, chainId);
                    seen |= 4;
                    break;
                case 3:
                    walletClientType = (String) in.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, walletClientType);
                    seen |= 8;
                    break;
                case 4:
                    connectorType = (String) in.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, connectorType);
                    seen |= 16;
                    break;
                case 5:
                    firstVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 32;
                    break;
                case 6:
                    latestVerifiedAt = (Integer) in.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0 to 6 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // The mask travels with the values so the constructor can test the required bits.
        return new SettingsTarget(seen, address, chainType, chainId, walletClientType, connectorType, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Throws ClassCastException for anything that is not a SettingsTarget.
        SettingsTarget v = (SettingsTarget) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, v.address);
        // Required elements are written with encodeStringElement; the optional ones go out as
        // nullable elements that carry null through as null.
        out.encodeStringElement(descriptor, 1, v.chainType);
        out.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, v.chainId);
        out.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, v.walletClientType);
        out.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, v.connectorType);
        out.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, v.firstVerifiedAt);
        out.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, v.latestVerifiedAt);
        out.endStructure(descriptor);
    }
}
