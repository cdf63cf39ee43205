/*
 * Asks the embedded wallet service to sign raw Solana transaction bytes for the configured wallet,
 * logging the input size first.
 */
package app.wallet.sign

import app.rpc.EmbeddedWalletDetails
import app.rpc.EmbeddedWalletService
import android.util.Base64
import logging.Logger

class SolanaTransactionSigner(
    private val embeddedWalletDetails: EmbeddedWalletDetails,
    private val embeddedWalletManager: EmbeddedWalletService,
    private val logger: Logger
) {
    @JvmName("signTransaction")
    suspend fun signTransaction(transaction: ByteArray): Result<ByteArray> {
        logger.log("Solana sign transaction request! transaction size: ${transaction.size} bytes")
        val signedTransactionResponse = embeddedWalletManager.signSolanaTransaction(embeddedWalletDetails, transaction)
        // A failed service Result passes through as is; on success the Base64 string is decoded,
        // and a decode exception escapes because map does not catch.
        return signedTransactionResponse.map { Base64.decode(it.signedTransaction, Base64.NO_WRAP) }
    }
}
