/*
 * Wraps TransactionBytes, whose methods return either a byte array or a failure object, in Kotlin
 * Results. ResultUtils.throwOnFailure raises the failure inside runCatching.
 */
package app.solana

import logging.Logger
import results.ResultUtils

/** The Solana transaction splice as Results (TransactionBytes does the work). */
class TransactionSigner(private val logger: Logger) {
    fun extractMessage(transaction: ByteArray): Result<ByteArray> = unbox(TransactionBytes.extractMessage(transaction))

    fun buildSignedTransaction(signature: ByteArray, message: ByteArray, transaction: ByteArray): Result<ByteArray> =
        unbox(TransactionBytes(logger).buildSignedTransaction(signature, message, transaction))

    private fun unbox(raw: Any): Result<ByteArray> = runCatching {
        // A failure object throws here and becomes a failed Result; otherwise the raw value is the
        // byte array.
        ResultUtils.throwOnFailure(raw)
        raw as ByteArray
    }
}
