/*
 * Holds the single signed-transaction string returned when a Solana transaction is signed, and
 * pairs it with a dedicated serializer. The one-argument constructor is for callers and rejects
 * null. The two-argument constructor is used by decoding and checks a bit mask of fields read.
 */
package app.wallet.sign;

import A.JsonBuilder;
import I4.Intrinsics;
import kotlinx.serialization.Serializable;
import q5.a0_2;

@Serializable
public final class SolanaSignTransactionResponse {
    public static final SolanaSignTransactionResponseCompanion Companion = new SolanaSignTransactionResponseCompanion();
    public final String signedTransaction;

    public SolanaSignTransactionResponse(String signedTransaction) {
        Intrinsics.e(signedTransaction, "signedTransaction");
        this.signedTransaction = signedTransaction;
    }

    /**
     * Bit 0 of seenMask marks that signedTransaction was decoded. If it is clear, construction
     * does not complete normally, so no instance is made from input lacking that field.
     */
    public SolanaSignTransactionResponse(String signedTransaction, int seenMask) {
        if (1 != (seenMask & 1)) {
            a0_2.l(seenMask, 1, SolanaSignTransactionResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignTransactionResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.signedTransaction, ((SolanaSignTransactionResponse) other).signedTransaction);
    }

    @Override
    public final int hashCode() {
        // Only signedTransaction feeds the hash and equality, so the two stay consistent.
        return this.signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return JsonBuilder.appendAndBuild(new StringBuilder("SolanaSignTransactionResponse(signedTransaction="), this.signedTransaction, ")");
    }
}
