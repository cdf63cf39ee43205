/*
 * Holds a String slot, an AccountRepository slot, result and label for a suspended
 * AccountRepository.loadAccount call; n records its argument, sets label's sign bit and re-enters
 * loadAccount with this object.
 */
package app.wallet3;

import org.json.JSONException;

public final class MarketContinuation extends z4.c_2 {
    public String L$0;
    public AccountRepository L$1;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public MarketContinuation(AccountRepository accountRepository, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object n(Object obj) throws PublicMessageException, JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccount(null, this);
    }
}
