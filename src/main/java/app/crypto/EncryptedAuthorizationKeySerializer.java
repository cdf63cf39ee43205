/*
 * Converts EncryptedAuthorizationKey to and from a structured format as three string elements
 * named encryption_type, encapsulated_key and ciphertext. One instance and its descriptor are
 * built once in the static block. deserialize reads elements in any order into locals, records
 * each in a bitmask and hands both to the key's constructor, which checks that all three arrived.
 * serialize writes the three fields in descriptor order.
 */
package app.crypto;

import I4.Intrinsics;

import m5.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import o5.SerialDescriptor;

import p5.CompositeDecoder;
import p5.CompositeEncoder;
import p5.Decoder;
import p5.Encoder;

import q5.GeneratedSerializer;
import q5.PluginGeneratedSerialDescriptor;
import q5.StringSerializer;
import q5.a0_2;

public final class EncryptedAuthorizationKeySerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final EncryptedAuthorizationKeySerializer instance;

    static {
        EncryptedAuthorizationKeySerializer encryptedAuthorizationKeySerializer = new EncryptedAuthorizationKeySerializer();
        instance = encryptedAuthorizationKeySerializer;
        // The order of these elements fixes the indices 0, 1 and 2 used by both deserialize and
        // serialize, and the bit each field sets; reordering these lines changes that mapping.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.nativesigner.EncryptedAuthorizationKey", encryptedAuthorizationKeySerializer, 3);
        pluginDescriptor.addElement("encryption_type", false);
        pluginDescriptor.addElement("encapsulated_key", false);
        pluginDescriptor.addElement("ciphertext", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] c() {
        // One string serializer per element, in descriptor order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.c(desc);
        String encryptionType = null;
        String encapsulatedKey = null;
        String ciphertext = null;
        int seen = 0;
        boolean reading = true;
        // Elements may arrive in any order, and the loop runs until the decoder reports index -1.
        // For input holding only ciphertext and encryption_type, seen ends as 4 | 1 = 5.
        while (reading) {
            int decodeElementIndex = beginStructure.d(desc);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                encryptionType = beginStructure.i(desc, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                encapsulatedKey = beginStructure.i(desc, 1);
                seen |= 2;
            } else {
                // Any index past 2 has no matching element and aborts decoding.
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                ciphertext = beginStructure.i(desc, 2);
                seen |= 4;
            }
        }
        // The structure is closed after the loop and before the constructor checks seen.
        beginStructure.a(desc);
        return new EncryptedAuthorizationKey(seen, encryptionType, encapsulatedKey, ciphertext);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final KSerializer[] a() {
        return a0_2.b;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EncryptedAuthorizationKey value = (EncryptedAuthorizationKey) obj;
        Intrinsics.e(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.c(desc);
        beginStructure.encodeStringElement(desc, 0, value.encryptionType);
        beginStructure.encodeStringElement(desc, 1, value.encapsulatedKey);
        beginStructure.encodeStringElement(desc, 2, value.ciphertext);
        beginStructure.endStructure(desc);
    }
}
