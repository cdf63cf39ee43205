/*
 * Encodes PersistedUserSignerKey as a string element privateKeyBase64 followed by a long element
 * expiresAtMs, and decodes it back. deserialize gathers elements in whatever order they arrive,
 * tracks which were read in a bitmask and leaves the required-field check to the key's
 * constructor. serialize always writes both elements in descriptor order.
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
import q5.LongSerializer;
import q5.PluginGeneratedSerialDescriptor;
import q5.StringSerializer;
import q5.a0_2;

public final class PersistedUserSignerKeySerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PersistedUserSignerKeySerializer instance;

    static {
        PersistedUserSignerKeySerializer persistedUserSignerKeySerializer = new PersistedUserSignerKeySerializer();
        instance = persistedUserSignerKeySerializer;
        // Index 0 is the key string and index 1 the expiry. The child serializer array and the
        // bits set while decoding follow this order.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.nativesigner.PersistedUserSignerKey", persistedUserSignerKeySerializer, 2);
        pluginDescriptor.addElement("privateKeyBase64", false);
        pluginDescriptor.addElement("expiresAtMs", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] c() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.c(desc);
        // 0 here is only a placeholder: a missing expiry leaves bit 2 clear, so the constructor
        // rejects it instead of keeping 0.
        long expiresAtMs = 0;
        boolean reading = true;
        String privateKeyBase64 = null;
        int seen = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.d(desc);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                privateKeyBase64 = beginStructure.i(desc, 0);
                seen |= 1;
            } else {
                // Indices other than 0 and 1 fail with UnknownFieldException. For input holding
                // only expiresAtMs, seen is 2 when the loop ends.
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                expiresAtMs = beginStructure.w(desc, 1);
                seen |= 2;
            }
        }
        beginStructure.a(desc);
        return new PersistedUserSignerKey(seen, expiresAtMs, privateKeyBase64);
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
        PersistedUserSignerKey value = (PersistedUserSignerKey) obj;
        Intrinsics.e(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.c(desc);
        beginStructure.encodeStringElement(desc, 0, value.privateKeyBase64);
        // The expiry goes out as a long element, matching the LongSerializer listed for index 1.
        beginStructure.encodeLongElement(desc, 1, value.expiresAtMs);
        beginStructure.endStructure(desc);
    }
}
