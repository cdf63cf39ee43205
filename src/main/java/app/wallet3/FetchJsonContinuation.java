/*
 * Resumable frame for NativeToolRepository.fetchJsonOrNull. It stores the resumed value, then
 * calls the method again with this object so it picks up at the saved label.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchJsonContinuation extends ContinuationImpl {
    public Object value;
    public final NativeToolRepository owner;
    public int label;

    public FetchJsonContinuation(NativeToolRepository nativeToolRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = nativeToolRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so the null argument passed next is not treated as a
        // new request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchJsonOrNull(null, this);
    }
}
