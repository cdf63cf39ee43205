/*
 * Reads and writes WalletAuthenticateResponse as a two-element structure: the encrypted
 * authorization key through its own serializer and the expiry as a long. The single instance and
 * its descriptor are built once at class load. The static block runs after instance is assigned,
 * because it is declared later. deserialize accepts the elements in whatever order the decoder
 * yields them.
 */
package app.crypto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

/** Serializer of WalletAuthenticateResponse: elements "encrypted_authorization_key", "expires_at", in this order. */
public final class WalletAuthenticateResponseSerializer implements q5.D_2 {
    public static final WalletAuthenticateResponseSerializer instance = new WalletAuthenticateResponseSerializer();
    private static final q5.PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new q5.PluginGeneratedSerialDescriptor("app.crypto.WalletAuthenticateResponse", instance, 2);
        descriptor.addElement("encrypted_authorization_key", false);
        descriptor.addElement("expires_at", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order matches the element indices 0 and 1 added to the descriptor.
        return new KSerializer<?>[]{EncryptedAuthorizationKeySerializer.instance, LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit 1 marks the key as read and bit 2 the expiry, and the mask goes to the constructor.
        // For example, a body with only expires_at arrives as seen = 2 with a null key, and a body
        // with both arrives as 3.
        int seen = 0;
        EncryptedAuthorizationKey encryptedAuthorizationKey = null;
        long expiresAt = 0L;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    encryptedAuthorizationKey = (EncryptedAuthorizationKey) in.decodeSerializableElement(descriptor, 0, EncryptedAuthorizationKeySerializer.instance, encryptedAuthorizationKey);
                    seen |= 1;
                    break;
                case 1:
                    expiresAt = in.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 throws instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        return new WalletAuthenticateResponse(seen, encryptedAuthorizationKey, expiresAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        WalletAuthenticateResponse v = (WalletAuthenticateResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeSerializableElement(descriptor, 0, EncryptedAuthorizationKeySerializer.instance, v.encryptedAuthorizationKey);
        out.encodeLongElement(descriptor, 1, v.expiresAt);
        out.endStructure(descriptor);
    }
}
