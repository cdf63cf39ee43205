/*
 * Holds the saved state of a suspended AccountRepository.fetchBalance call; n stores its argument
 * in result and re-enters fetchBalance with this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class BalanceContinuation extends z4.c_2 {
    public java.lang.Object L$0, L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public String L$3;
    public JSONObject L$4;
    public java.lang.Object L$5;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public BalanceContinuation(AccountRepository accountRepository, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 with its
        // low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBalance(null, null, this);
    }
}
