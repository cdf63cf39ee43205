/*
 * Keeps one saved object in tempL for CrossChainDepositFlow.verifyNativeSigning. n stores its
 * argument, sets label's top bit and re-enters that method with null and this object.
 */
package app.wallet3;

public final class GateContinuation extends z4.c_2 {
    public Object tempL;
    public Object result;
    public int label;
    public final CrossChainDepositFlow owner;

    public GateContinuation(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.owner = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.verifyNativeSigning(null, this);
    }
}
