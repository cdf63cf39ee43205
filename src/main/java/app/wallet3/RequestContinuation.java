/*
 * Resumable frame for NativeToolRepository.askAssistant. It keeps the request across suspension
 * and resumes the call with this object as its continuation.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class RequestContinuation extends ContinuationImpl {
    public Object value;
    public final NativeToolRepository owner;
    public int label;
    public NativeForm request;

    public RequestContinuation(NativeToolRepository nativeToolRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = nativeToolRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            // Exceptions thrown by askAssistant are caught below and passed on unchanged through
            // sneakyThrow, so no wrapper hides the original type.
            return this.owner.askAssistant(null, null, this);
        } catch (Exception e) {
            throw RequestContinuation.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
