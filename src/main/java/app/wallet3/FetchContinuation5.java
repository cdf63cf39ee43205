/*
 * Carries the locals and resume label of AccountRepository.fetch across suspensions, two of them
 * typed as String. On resumption, n records the result and sets label's sign bit so fetch treats
 * the call as a resume. It then re-enters fetch with null arguments and itself, passing on fetch's
 * checked exceptions.
 */
package app.wallet3;

import org.json.JSONException;

public final class FetchContinuation5 extends z4.c_2 {
    public String L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public FetchContinuation5(AccountRepository $receiver, z4.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object n(Object $result) throws PublicMessageException, JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.fetch(null, null, null, this);
    }
}
