/*
 * Continuation routing resumption back into CrossChainDepositFlow.requireOwnedWallet, with object
 * and String slots, the result and the label.
 */
package app.wallet3;

public final class RequireOwnedWalletContinuation extends z4.c_2 {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final CrossChainDepositFlow this$0;

    public RequireOwnedWalletContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, then requireOwnedWallet is called again
        // with four null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requireOwnedWallet(null, null, null, null, this);
    }
}
