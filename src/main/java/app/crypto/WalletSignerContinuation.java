/*
 * Carries a suspended signPayload call of NativeUserSigner across a resume, keeping the resumed
 * value and the state label for the signer to read.
 */
package app.crypto;

import t4.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import z4.ContinuationImpl;

public final class WalletSignerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeUserSigner signer;

    public WalletSignerContinuation(NativeUserSigner nativeUserSigner, ContinuationImpl continuation) {
        super(continuation);
        this.signer = nativeUserSigner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the signer's state machine.
        this.label |= Integer.MIN_VALUE;
        // The signer is re-entered with this continuation. The suspension marker passes through
        // unchanged; any other value is wrapped in a Result.
        Object signPayload = this.signer.signPayload(null, this);
        return signPayload == CoroutineSingletons.COROUTINE_SUSPENDED ? signPayload : new Result(signPayload);
    }
}
