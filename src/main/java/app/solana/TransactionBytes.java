package app.solana;

import app.auth.AuthException;
import auth.JsonBuilder;
import java.io.Serializable;
import java.util.Arrays;
import kcollections.ArrayOps;
import lang.FieldOption;
import lang.Result;
import logext.LogExtensions;
import logging.Logger;
import outcomes.ResultUtils;
import rangeutil.RangeUtils;
import ranges.IndexRange;
import runtime.Intrinsics;
import strings.StringFunctions;

/**
 * The Solana transaction splice (a role of cache.Holder): the message a wallet signs, and the
 * transaction with the signature put in slot 0. Results are a byte array or a failure.
 */
public final class TransactionBytes {
    private final Logger logger;

    public TransactionBytes(Logger logger) {
        this.logger = logger;
    }

    // Returns the message bytes that follow the signatures, or a failure
    public static Serializable extractMessage(byte[] transactionBytes) {
        Intrinsics.checkParameter(transactionBytes, "transactionBytes");
        if (transactionBytes.length < 4) {
            return JsonBuilder.failureOf("Transaction too small to be valid");
        }

        try {
            FieldOption sigResult = readCompactLength(transactionBytes);
            if (sigResult == null) {
                return ResultUtils.failure(new AuthException("Failed to read signature count", false));
            }

            Object declaredSize = sigResult.first;
            // The header length is the number of bytes the count took (1 or 3).
            int headerLength = ((Number) sigResult.second).intValue();
            if (((Number) declaredSize).intValue() < 0) {
                return ResultUtils.failure(new AuthException("Invalid signature count: " + declaredSize, 4));
            }

            // The largest count readCompactLength can return is below 2^23, so the product stays
            // below 2^29 and cannot overflow. For example, first byte 0x01 gives 1 signature and a
            // message start of 65.
            int messageStart = ((Number) declaredSize).intValue() * 64 + headerLength;
            if (messageStart > transactionBytes.length) {
                return ResultUtils.failure(new AuthException("Invalid transaction structure: insufficient bytes for signatures", false));
            }

            // A transaction that ends exactly after its signatures is rejected, so success always
            // returns at least one byte.
            if (messageStart >= transactionBytes.length) {
                return ResultUtils.failure(new AuthException("No message bytes found after signatures", false));
            }

            IndexRange indices = RangeUtils.until(messageStart, transactionBytes.length);
            Intrinsics.checkParameter(indices, "indices");
            if (indices.isEmpty()) {
                return new byte[0];
            }
            int endExclusive = indices.last + 1;
            return ArrayOps.copyOfRange(transactionBytes, indices.first, endExclusive);
        } catch (Exception e) {
            return ResultUtils.failure(new AuthException(StringFunctions.withMessage("Failed to parse transaction: ", e.getMessage()), 4));
        }
    }

    // Reads a length prefix; returns (value, bytes consumed) or null when the input is too short
    public static FieldOption readCompactLength(byte[] bytes) {
        if (bytes.length <= 0) return null;

        int b0 = bytes[0] & 0xFF;

        if (b0 < 0x7F) {
            return new FieldOption(b0, 1);
        }

        if (b0 == 0x7F) {
            // The two multi-byte forms need at least 3 bytes.
            if (2 >= bytes.length) return null;
            int b1 = bytes[1] & 0xFF;
            int b2 = bytes[2] & 0xFF;
            return new FieldOption(((b2 << 8) | b1) + 0x7F, 3);
        }

        if (2 >= bytes.length) return null;
        int b1 = bytes[1] & 0xFF;
        int b2 = bytes[2] & 0xFF;
        return new FieldOption(((b2 << 14) | (b0 & 0x7F) | (b1 << 7)) + 0x4000, 3);
    }

    /**
     * With one slot, the output is one count byte of 1, the 64-byte signature, then the message. For
     * example, a 10-byte message gives 75 bytes. With more slots, the original transaction is kept
     * and the signature is put in slot 0. The message must match the one carried by the original
     * transaction. The result is either a byte array or a failure.
     */
    public Serializable buildSignedTransaction(byte[] signature, byte[] messageBytes, byte[] originalTransactionBytes) {

        try {
            if (signature.length != 64) {
                LogExtensions.error(logger, "Invalid signature size: " + signature.length);
                return ResultUtils.failure(new AuthException("Invalid signature size: " + signature.length + " (expected 64)", 4));
            }

            if (messageBytes.length == 0) {
                LogExtensions.error(logger, "Empty message bytes");
                return ResultUtils.failure(new AuthException("Message bytes cannot be empty", false));
            }

            Serializable extractedMessage = extractMessage(originalTransactionBytes);
            Throwable exception = Result.exceptionOrNull(extractedMessage);
            if (exception == null) {
                byte[] expectedMessageBytes = (byte[]) extractedMessage;
                if (!Arrays.equals(messageBytes, expectedMessageBytes)) {
                    LogExtensions.error(logger, "Message bytes mismatch with original transaction");
                    return ResultUtils.failure(new AuthException("Message bytes do not match original transaction", false));
                }

                FieldOption sigHeader = readCompactLength(originalTransactionBytes);
                int slotCount = ((Number) sigHeader.first).intValue();
                // For one slot a single byte is enough, because readCompactLength reads values below
                // 0x7F from one byte. With more slots, the original count and other slots are kept.
                byte[] signatureCount = new byte[]{1};
                int totalLength = slotCount > 1 ? originalTransactionBytes.length : signatureCount.length + signature.length + messageBytes.length;
                byte[] signedTransaction = new byte[totalLength];
                if (slotCount > 1) {
                    System.arraycopy(originalTransactionBytes, 0, signedTransaction, 0, totalLength);
                    System.arraycopy(signature, 0, signedTransaction, ((Number) sigHeader.second).intValue(), signature.length);
                } else {
                    ArrayOps.copyIntoDefaults(signatureCount, signedTransaction, 0, 0, 0, 12);
                    ArrayOps.copyIntoDefaults(signature, signedTransaction, signatureCount.length, 0, 0, 12);
                    ArrayOps.copyIntoDefaults(messageBytes, signedTransaction, signatureCount.length + signature.length, 0, 0, 12);
                }
                logger.debug("Built signed transaction (" + totalLength + " bytes)");
                return signedTransaction;
            }

            LogExtensions.error(logger, "Failed to parse original transaction: " + exception.getMessage());
            // Passes the parse failure through as it is, without wrapping it.
            return ResultUtils.failure(exception);
        } catch (Exception e) {
            LogExtensions.error(logger, "Failed to build transaction: " + e.getMessage());
            return ResultUtils.failure(new AuthException(StringFunctions.withMessage("Failed to build signed transaction: ", e.getMessage()), 4));
        }
    }
}
