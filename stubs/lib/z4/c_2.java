// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name: n is invokeSuspend,
// which may throw the checked exceptions of the method it resumes; they pass through unchanged.
package z4;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object n(Object result) throws Exception;

    @Override
    protected Object invokeSuspend(Object result) {
        try {
            return n(result);
        } catch (Exception e) {
            return c_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> Object rethrow(Exception e) throws T {
        throw (T) e;
    }
}
