/*
 * Continuation frame for NativeToolRepository.fetch that keeps a NativeTool across a suspension.
 * On resume it saves the result, sets the sign bit of label and calls fetch again with null and
 * this frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableStoreCall extends ContinuationImpl {
    public NativeTool L$0;
    public int label;
    public Object result;
    public final NativeToolRepository store;

    public ResumableStoreCall(NativeToolRepository store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.fetch(null, this);
    }
}
