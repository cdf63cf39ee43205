/*
 * Holds a String slot, result and label for a suspended SignInClient.runWithErrorMessage call; n
 * keeps its argument, sets label's sign bit and re-enters runWithErrorMessage with this object.
 */
package app.wallet3;

public final class ResolveContinuation2 extends z4.c_2 {
    public java.lang.String L$0;
    public Object result;
    public int label;
    public final SignInClient this$0;

    public ResolveContinuation2(SignInClient signInClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = signInClient;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithErrorMessage(null, null, this);
    }
}
