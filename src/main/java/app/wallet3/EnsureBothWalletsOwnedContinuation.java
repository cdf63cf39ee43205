/*
 * Continuation routing resumption back into CrossChainDepositFlow.ensureBothWalletsOwned, with a
 * String slot, a DepositWallet slot, the result and the label.
 */
package app.wallet3;

public final class EnsureBothWalletsOwnedContinuation extends z4.c_2 {
    public String L$0;
    public DepositWallet L$1;
    public Object result;
    public int label;
    public final CrossChainDepositFlow this$0;

    public EnsureBothWalletsOwnedContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit is ORed in without touching the low bits, then ensureBothWalletsOwned is
        // called again with this object and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureBothWalletsOwned(null, null, this);
    }
}
