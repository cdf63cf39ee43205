package app.wallet3;

import java.util.List;
import z4.ContinuationImpl;

/**
 * Serves as the resumption object for CrossChainDepositFlow.listNativeTransfers. It carries a key
 * and a signal list, saves the resumed value, sets the top bit of label and calls the method again
 * with itself.
 */
public final class SignalStreamContinuation extends ContinuationImpl {

    public String key;
    public List signals;
    public Object result;
    public int label;
    public final CrossChainDepositFlow flow;

    public SignalStreamContinuation(CrossChainDepositFlow crossChainDepositFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = crossChainDepositFlow;
    }

    @Override // z4.ContinuationImpl
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The method's result, including a suspension marker, is returned without wrapping.
        return this.flow.listNativeTransfers(this);
    }
}
