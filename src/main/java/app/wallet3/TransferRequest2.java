/*
 * Carries one transfer request: the chain, the source wallet's id and address, the recipient, the
 * amount as text and a request id. equals and hashCode cover all six fields, and toString prints
 * them under the name NativeTransferRequest.
 */
package app.wallet3;

import I4.Intrinsics;

public final class TransferRequest2 {

    public final Asset chain;

    public final String walletId;
    public final String walletAddress;
    public final String recipient;
    public final String amount;
    public final String requestId;

    public TransferRequest2(Asset chain, String walletId, String walletAddress, String recipient, String amount, String requestId) {
        // Only recipient and amount are null-checked here, even though hashCode calls hashCode on
        // every field.
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(amount, "amount");

        this.chain = chain;
        this.walletId = walletId;
        this.walletAddress = walletAddress;

        this.recipient = recipient;
        this.amount = amount;

        this.requestId = requestId;
    }

    public final String getWalletId() {
        return walletId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferRequest2)) {
            return false;
        }
        TransferRequest2 other = (TransferRequest2) obj;
        // chain is compared by reference with !=, unlike the string fields, which go through
        // Intrinsics.areEqual.
        if (this.chain != other.chain) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletId, other.walletId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletAddress, other.walletAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipient, other.recipient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a factor of 31 at each step, so swapping two
        // field values usually changes the hash.
        return (((((((((chain.hashCode() * 31) + walletId.hashCode()) * 31) + walletAddress.hashCode()) * 31) + recipient.hashCode()) * 31) + amount.hashCode()) * 31) + requestId.hashCode();
    }

    @Override
    public final String toString() {
        // Every field appears in the output, including walletAddress and recipient.
        return "NativeTransferRequest(chain=" + this.chain + ", walletId=" + this.walletId + ", walletAddress=" + this.walletAddress + ", recipient=" + this.recipient + ", amount=" + this.amount + ", requestId=" + this.requestId + ")";
    }
}
