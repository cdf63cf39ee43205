/*
 * Holds the single signature string returned when a Solana message is signed, and links it to a
 * serializer that reads and writes it as a one-field structure. The public constructor demands a
 * non-null signature. The two-argument constructor is the decoding path: it takes a bit mask of
 * which fields were read.
 */
package app.wallet.sign;

import A.JsonBuilder;
import I4.Intrinsics;
import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class SolanaSignMessageResponse {
    public static final SolanaSignMessageResponseCompanion Companion = new SolanaSignMessageResponseCompanion();

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<SolanaSignMessageResponse> serializer() {
        // The companion hands back SolanaSignMessageResponseSerializer.INSTANCE untyped, so it is
        // cast to the typed form here.
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    public final String signature;

    public SolanaSignMessageResponse(String signature) {
        Intrinsics.e(signature, "signature");
        this.signature = signature;
    }

    /**
     * Bit 0 of seenMask records that the signature element was read. When the bit is clear this
     * constructor never completes normally, so a decoded instance only exists once that element
     * was seen.
     */
    public SolanaSignMessageResponse(String signature, int seenMask) {
        if (1 != (seenMask & 1)) {
            a0_2.l(seenMask, 1, SolanaSignMessageResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignMessageResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.signature, ((SolanaSignMessageResponse) other).signature);
    }

    @Override
    public final int hashCode() {
        // Hash and equality both rest on the signature alone, so two responses holding the same
        // string are interchangeable as map keys.
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return JsonBuilder.appendAndBuild(new StringBuilder("SolanaSignMessageResponse(signature="), this.signature, ")");
    }
}
