package app.wallet3;

public final class EnsureOwnedContinuation extends z4.c_2 {
    public Object tempL;
    public Object tempM;
    public Object result;
    public int label;
    public final TradeHandoffService owner;

    public EnsureOwnedContinuation(TradeHandoffService tradeHandoffService, z4.c_2 continuation) {
        super(continuation);
        this.owner = tradeHandoffService;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // On re-entry ensureOwned gets null for both arguments, and only this object is
        // passed through.
        return this.owner.ensureOwned(null, null, this);
    }
}
