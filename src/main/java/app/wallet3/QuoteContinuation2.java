/*
 * Keeps four untyped slots, a CrossChainDepositFlow, result and label for a suspended fetchQuote
 * call; n saves its argument, sets label's sign bit and calls fetchQuote again with this object.
 */
package app.wallet3;

public final class QuoteContinuation2 extends z4.c_2 {
    public java.lang.Object L$0, L$1, L$2, L$3;
    public CrossChainDepositFlow L$4;
    public Object result;
    public int label;
    public final CrossChainDepositFlow this$0;

    public QuoteContinuation2(CrossChainDepositFlow crossChainDepositFlow, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = crossChainDepositFlow;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchQuote(null, null, this);
    }
}
