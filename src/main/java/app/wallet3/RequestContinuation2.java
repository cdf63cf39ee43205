/*
 * Keeps a NativeNearCrossApproval request for CrossChainDepositFlow.prepareTransfer. n stores its
 * argument, sets label's top bit and re-enters prepareTransfer with null and this object.
 */
package app.wallet3;

public final class RequestContinuation2 extends z4.c_2 {
    public NativeNearCrossApproval request;
    public Object result;
    public int label;
    public final CrossChainDepositFlow owner;

    public RequestContinuation2(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.owner = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.prepareTransfer(null, this);
    }
}
