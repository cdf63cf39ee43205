/*
 * Continuation routing resumption back into AccountController.loadAccounts, with typed slots for a
 * controller, an AccountInfo, two Strings and a List.
 */
package app.wallet3;

import java.util.List;

public final class LoadAccountsContinuation extends z4.c_2 {
    public AccountController L$0;
    public AccountInfo L$1;
    public String L$2;
    public List L$3;
    public String L$4;
    public Object result;
    public int label;
    public final AccountController this$0;

    public LoadAccountsContinuation(AccountController accountController, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = accountController;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, e.g. label 1 becomes 0x80000001, and then
        // loadAccounts is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccounts(null, this);
    }
}
