// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under another name: n is invokeSuspend.
package z4;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
