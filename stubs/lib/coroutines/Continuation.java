// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under another name.
package coroutines;

public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
