/*
 * Stores the state of a suspended AccountRepository.submitTransfer call, including a Mutex, a
 * String, a JSONObject, an AccountRepository and untyped slots.
 */
package app.wallet3;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferContinuation3 extends z4.c_2 {
    public java.lang.Object L$0, L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public String L$3;
    public JSONObject L$4;
    public java.lang.Object L$5;
    public AccountRepository L$6;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public TransferContinuation3(AccountRepository accountRepository, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object n(Object obj) throws PublicMessageException, JSONException {
        this.result = obj;
        // Setting the sign bit leaves label's low bits untouched, so label 1 becomes 0x80000001
        // before submitTransfer is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitTransfer(null, null, this);
    }
}
