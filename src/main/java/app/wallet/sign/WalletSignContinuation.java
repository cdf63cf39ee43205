/*
 * Serves as the resumption object for SolanaTransactionSigner.signTransaction: it stores the value
 * it is resumed with and calls signTransaction again, passing itself.
 */
package app.wallet.sign;

import t4.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import z4.ContinuationImpl;

public final class WalletSignContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SolanaTransactionSigner signer;

    public WalletSignContinuation(SolanaTransactionSigner solanaTransactionSigner, ContinuationImpl continuation) {
        super(continuation);
        this.signer = solanaTransactionSigner;
    }

    @Override // z4.ContinuationImpl
    public final Object n(Object result) {
        this.result = result;
        // Only the top bit is set and the low bits are kept; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.signer.signTransaction(null, this);
        // A suspension marker is passed through unchanged; any other outcome is wrapped in a
        // Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
