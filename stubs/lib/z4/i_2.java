// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: n is invokeSuspend and j is create.
package z4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object n(Object result);

    public abstract Continuation j(Object value, Continuation completion);

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return j(value, completion);
    }
}
