package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for AccountRepository.runLaunch. Its fields hold values kept across suspension
 * points.
 */
public final class ChainCallContinuation extends ContinuationImpl {

    public Object input;
    public Object owner;
    public Object pending;
    public Object session;
    public Object value;
    public PreparedNativeLaunch request;
    public boolean savedFlag;
    public Object arg;

    public int label;

    public ChainCallContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = accountRepository;
    }

    public final AccountRepository gateway;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Setting the top bit flags the label as a resumption before runLaunch is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;

        return gateway.runLaunch(null, false, this);
    }

}
