/*
 * Gives static access to the one shared serializer instance for the message-signing response.
 */
package app.wallet.sign;

import m5.KSerializer;

public final class SolanaSignMessageResponseCompanion {
    public final KSerializer serializer() {
        return SolanaSignMessageResponseSerializer.INSTANCE;
    }
}
