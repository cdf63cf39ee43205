/*
 * Suspension state for WalletApi.loadAvailability. Its fields hold the network, list and values
 * kept across suspension points while that function is suspended.
 */
package app.wallet3;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation3 extends ContinuationImpl {
    public Network2 network;

    public List networks;

    public Object first;

    public Object result;

    public int label;

    public RequestContinuation3(WalletApi walletApi, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = walletApi;
    }

    public final WalletApi gateway;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the label as a resumption. Nulls are passed because the state lives in
        // this object.
        this.label |= Integer.MIN_VALUE;

        return gateway.loadAvailability(null, null, this);
    }
}
