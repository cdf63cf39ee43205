/*
 * Serves as the resumption object for AccountRepository.resolve. It keeps a key and a Signal
 * request for that method, records the resumed value, sets the top bit of label and calls resolve
 * again with itself.
 */
package app.wallet3;

import z4.ContinuationImpl;

public final class SignalStepContinuation extends ContinuationImpl {

    public String key;
    public Signal request;
    public Object result;
    public int label;
    public final AccountRepository repository;

    public SignalStepContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override // z4.ContinuationImpl
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are passed as null, and resolve's result is returned
        // unchanged.
        return this.repository.resolve(null, null, null, this);
    }
}
