/*
 * Keeps six saved objects, a PreparedNativeCrossOrder and a retry flag for
 * CrossChainDepositFlow.submitDeposit. n re-enters submitDeposit with null, null, false and this
 * object.
 */
package app.wallet3;

public final class WalletFlowContinuation extends z4.c_2 {
    public Object tempL;
    public Object tempM;
    public Object tempN;
    public Object tempO;
    public Object tempP;
    public Object tempQ;
    public PreparedNativeCrossOrder session;
    public boolean retry;
    public Object result;
    public int label;
    public final CrossChainDepositFlow owner;

    public WalletFlowContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.owner = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object result) {
        // Store the resumed value and mark the call as a resumption before re-entering.
        this.result = result;
        // OR-ing in the top bit keeps the lower bits: label 2 becomes 0x80000002, a negative int.
        this.label |= 0x80000000;
        return this.owner.submitDeposit(null, null, false, this);
    }
}
