/*
 * Holds the suspended state of AccountRepository.callAuth between resumptions; the L$ fields keep
 * its locals and label keeps its resume point. On resumption, n stores the incoming result and
 * sets the sign bit of label, so callAuth knows it is resuming. It then re-enters callAuth with
 * itself as the continuation.
 */
package app.wallet3;

public final class AuthCallContinuation extends z4.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public AccountRepository L$6;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public AuthCallContinuation(AccountRepository $receiver, z4.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.callAuth(null, this);
    }
}
