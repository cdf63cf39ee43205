package app.wallet3;

/**
 * Suspension frame for TradeHandoffService.submitRobinhood, its EVM submit. It keeps three locals and
 * the resume result.
 */
public final class WalletStepContinuation extends z4.c_2 {
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final TradeHandoffService owner;

    public WalletStepContinuation(TradeHandoffService tradeHandoffService, z4.c_2 continuation) {
        super(continuation);
        this.owner = tradeHandoffService;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit of label marks this frame as resumed before submitRobinhood is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitRobinhood(null, null, this);
    }
}
