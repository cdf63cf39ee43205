/*
 * One serializer class serves every kind of embedded wallet. The constructor takes the serial type
 * name and a factory, as ClientFactorySerializer does with "wallet" and ClientFactory::new.
 * deserialize reads the six elements in any order, marks each in a bitmask, checks that address
 * and wallet_index were met, then has the factory build the wallet. serialize writes all six in
 * descriptor order. Unlike the per-class serializers, the required check lives here, since the
 * factory receives no mask.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of one kind of linked embedded wallet: elements "id", "address", "chain_id",
 * "wallet_index", "recovery_method" and "imported", in this order; address and wallet_index are
 * required.
 */
public final class LinkedEmbeddedWalletSerializer implements q5.D_2 {
    /** Builds the wallet of this kind from its elements. */
    public interface Factory {
        /**
         * Gets the decoded values. Elements the input left out arrive as null, 0 or false.
         */
        LinkedEmbeddedWallet create(String id, String address, String chainId, int walletIndex, String recoveryMethod, boolean imported);
    }

    private final q5.PluginGeneratedSerialDescriptor descriptor;
    private final Factory factory;

    public LinkedEmbeddedWalletSerializer(String type, Factory factory) {
        // Each instance builds its own descriptor bound to its type name and to itself.
        this.descriptor = new q5.PluginGeneratedSerialDescriptor(type, this, 6);
        this.descriptor.addElement("id", true);
        this.descriptor.addElement("address", false);
        this.descriptor.addElement("chain_id", true);
        this.descriptor.addElement("wallet_index", false);
        this.descriptor.addElement("recovery_method", true);
        // Address and wallet_index are the two elements added with false, matching the required
        // mask 10 below.
        this.descriptor.addElement("imported", true);
        this.factory = factory;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer<?> optionalString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Entries follow element order; address, wallet_index and imported use non-nullable
        // serializers.
        return new KSerializer<?>[]{optionalString, StringSerializer.INSTANCE, optionalString, IntSerializer.INSTANCE, optionalString, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = this.descriptor;
        CompositeDecoder in = decoder.beginStructure(desc);
        int seen = 0;
        String id = null;
        String address = null;
        String chainId = null;
        // walletIndex starts at 0 and imported at false, so a missing imported decodes as false.
        int walletIndex = 0;
        String recoveryMethod = null;
        boolean imported = false;
        while (true) {
            int index = in.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // id, chain_id and recovery_method are read through the nullable path with the
                    // running value as the previous one.
                    id = (String) in.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, id);
                    break;
                case 1:
                    address = in.decodeStringElement(desc, 1);
                    break;
                case 2:
                    chainId = (String) in.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, chainId);
                    break;
                case 3:
                    walletIndex = in.decodeIntElement(desc, 3);
                    break;
                case 4:
                    recoveryMethod = (String) in.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, recoveryMethod);
                    break;
                case 5:
                    imported = in.decodeBooleanElement(desc, 5);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            // The bit is 1 << index, set after the switch, so unknown indices throw before marking
            // anything. Index 3 sets 8 and index 1 sets 2. Input with id, address and wallet_index
            // gives 1|2|8 = 11, and 11 & 10 = 10 passes.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        // address (bit 2) and wallet_index (bit 8) are required
        if (10 != (seen & 10)) {
            // Reached when either required bit is missing. For example, only address gives 2, and
            // 2 & 10 = 2, not 10.
            q5.a0_2.l(seen, 10, desc);
        }
        // The factory picks the concrete class, so this serializer returns whichever kind it was
        // built for.
        return this.factory.create(id, address, chainId, walletIndex, recoveryMethod, imported);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LinkedEmbeddedWallet wallet = (LinkedEmbeddedWallet) value;
        SerialDescriptor desc = this.descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        out.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, wallet.id);
        out.encodeStringElement(desc, 1, wallet.address);
        out.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, wallet.chainId);
        // wallet_index and imported are primitives, so they are always written with their plain
        // encoders.
        out.encodeIntElement(desc, 3, wallet.walletIndex);
        out.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, wallet.recoveryMethod);
        out.encodeBooleanElement(desc, 5, wallet.imported);
        out.endStructure(desc);
    }
}
