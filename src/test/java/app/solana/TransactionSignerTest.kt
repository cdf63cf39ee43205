package app.solana

import logging.Logger
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionSignerTest {
    @Test
    fun theWalletsSignatureGoesInSlotZeroAndTheOtherSlotsStay() {
        val message = byteArrayOf(2, 1, 1, 3)
        val otherSignature = ByteArray(64) { 7 }
        // Two slots: the wallet's, still empty, and another signer's.
        val transaction = byteArrayOf(2) + ByteArray(64) + otherSignature + message
        val signature = ByteArray(64) { 9 }
        val signed = TransactionSigner(Logger("TransactionSignerTest")).buildSignedTransaction(signature, message, transaction).getOrThrow()
        assertArrayEquals(byteArrayOf(2) + signature + otherSignature + message, signed)
    }
}
