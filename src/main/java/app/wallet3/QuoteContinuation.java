/*
 * Resumable frame for NativeToolRepository.loadToolResult. It keeps the quote and request while
 * the call is suspended, then re-enters it with this object and placeholder arguments.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuoteContinuation extends ContinuationImpl {
    public ToolQuote quote;
    public NativeForm request;
    public Object value;
    public final NativeToolRepository owner;
    public int label;

    public QuoteContinuation(NativeToolRepository nativeToolRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = nativeToolRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label marks the frame as resumed, so the five null arguments that follow
        // are not used as fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadToolResult(null, null, null, null, null, this);
    }
}
