/*
 * Converts the transaction-signing response to and from a one-element structure whose element 0 is
 * the signed transaction string. The static initializer builds the descriptor once, and every
 * serialize and deserialize call reuses it, as does the response class when reporting a missing
 * field. Decoding loops over indices until -1, records a seen bit, and lets the response's
 * two-argument constructor enforce that the field was present.
 */
package app.wallet.sign;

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

public final class SolanaSignTransactionResponseSerializer implements GeneratedSerializer {
    public static final SolanaSignTransactionResponseSerializer INSTANCE = new SolanaSignTransactionResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.solana.SolanaSignTransactionResponse", INSTANCE, 1);
        // The element is registered as not optional, consistent with the constructor requiring bit
        // 0 of the mask.
        generatedDescriptor.addElement("signedTransaction", false);
        descriptor = generatedDescriptor;
    }

    @Override // q5.GeneratedSerializer
    public final KSerializer[] a() {
        return a0_2.b;
    }

    @Override // m5.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        boolean reading = true;
        String signedTransaction = null;
        int seenMask = 0;
        while (reading) {
            // Index -1 ends the loop, index 0 stores the string and sets the mask to 1, and any
            // other index throws UnknownFieldException. A duplicated index 0 keeps only the last
            // string read.
            int index = compositeDecoder.d(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                signedTransaction = compositeDecoder.i(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        // The structure is ended first, so the missing-field check in the constructor runs only
        // after all input was read.
        compositeDecoder.a(serialDescriptor);
        return new SolanaSignTransactionResponse(signedTransaction, seenMask);
    }

    @Override // q5.GeneratedSerializer
    public final KSerializer[] c() {
        // One string serializer, matching the single declared element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // m5.KSerializer
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override // m5.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        SolanaSignTransactionResponse solanaSignTransactionResponse = (SolanaSignTransactionResponse) value;
        Intrinsics.e(solanaSignTransactionResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        // Writes signedTransaction at element 0, then ends the structure, the same layout decoding
        // expects.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, solanaSignTransactionResponse.signedTransaction);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
