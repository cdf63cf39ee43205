/*
 * Gives static access to the one shared serializer instance for the transaction-signing response.
 */
package app.wallet.sign;

import m5.KSerializer;

public final class SolanaSignTransactionResponseCompanion {
    public final KSerializer serializer() {
        return SolanaSignTransactionResponseSerializer.INSTANCE;
    }
}
