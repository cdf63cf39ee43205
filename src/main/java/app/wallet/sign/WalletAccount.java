/*
 * Wraps an embedded wallet as a SignResult. The constructor copies the wallet id from the details
 * and asks the supplied factory to build a signer for those same details.
 */
package app.wallet.sign;

import I4.Intrinsics;
import codec.Codec;
import app.auth3.ComponentFactory;
import app.rpc.EmbeddedWalletDetails;
import app.rpc.SignResult;
import app.rpc.WalletCompanion;
import app.rpc.WalletRecord;

public final class WalletAccount implements SignResult {
    public final String walletId;
    public final SolanaTransactionSigner signer;

    public WalletAccount(EmbeddedWalletDetails embeddedWalletDetails, ComponentFactory componentFactory, Codec codec, Codec otherCodec) {
        Intrinsics.e(embeddedWalletDetails, "embeddedWalletDetails");
        this.walletId = embeddedWalletDetails.walletId;
        WalletCompanion walletCompanion = WalletRecord.Companion;
        // The factory result is cast to SolanaTransactionSigner, so a factory returning any other
        // type makes construction fail with ClassCastException.
        this.signer = (SolanaTransactionSigner) componentFactory.invoke(embeddedWalletDetails);
    }

    @Override // app.rpc.SignResult
    public final String getWalletId() {
        return this.walletId;
    }
}
