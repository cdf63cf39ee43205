/*
 * Value holding the parameters of a conditional request for one wallet on one chain: kind, side,
 * amount, minutes and optional price, profit, stop-loss, routing, asset and nonce strings. equals,
 * hashCode and toString walk the fields in declaration order. Two requests are equal only when all
 * seventeen fields agree. chain, kind and side are compared by reference, minutes and
 * acceptIssuerControls as primitives, and every other field through I4.k_2.a.
 */
package app.wallet3;

public final class NativeConditionalRequest {

    public final Chain chain;

    public final String walletId;

    public final String walletAddress;

    public final ConditionalKind kind;

    public final Side side;

    public final String amount;

    public final int minutes;

    public final String limitPrice;

    public final String takeProfit;

    public final String stopLoss;

    public final String minimumProfit;

    public final String intermediateMint;

    public final String assetId;

    public final boolean acceptIssuerControls;

    public final String nonceAddress;

    public final String displayedTokenAddress;

    public final String requestId;

    public NativeConditionalRequest(
            Chain chain,
            String walletId,
            String walletAddress,
            ConditionalKind kind,
            Side side,
            String amount,
            int minutes,
            String limitPrice,
            String takeProfit,
            String stopLoss,
            String minimumProfit,
            String intermediateMint,
            String assetId,
            boolean acceptIssuerControls,
            String nonceAddress,
            String displayedTokenAddress,
            String requestId
    ) {
        // Only these four arguments are passed to I4.k_2.e, before any assignment. walletId,
        // amount and the other strings are stored as given.
        I4.k_2.e(chain, "chain");
        I4.k_2.e(kind, "kind");
        I4.k_2.e(side, "side");
        I4.k_2.e(requestId, "requestId");

        this.chain = chain;
        this.walletId = walletId;
        this.walletAddress = walletAddress;
        this.kind = kind;
        this.side = side;
        this.amount = amount;
        this.minutes = minutes;
        this.limitPrice = limitPrice;
        this.takeProfit = takeProfit;
        this.stopLoss = stopLoss;
        this.minimumProfit = minimumProfit;
        this.intermediateMint = intermediateMint;
        this.assetId = assetId;
        this.acceptIssuerControls = acceptIssuerControls;
        this.nonceAddress = nonceAddress;
        this.displayedTokenAddress = displayedTokenAddress;
        this.requestId = requestId;
    }

    public final Chain getChain() {
        return this.chain;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {

            return true;
        }

        if (!(obj instanceof NativeConditionalRequest)) {

            return false;
        }
        final NativeConditionalRequest t = (NativeConditionalRequest) obj;

        // The == test on chain, kind and side matches only the identical instance.
        if (this.chain != t.chain) {

            return false;
        }

        if (!I4.k_2.a(this.walletId, t.walletId)) {

            return false;
        }

        if (!I4.k_2.a(this.walletAddress, t.walletAddress)) {

            return false;
        }

        if (this.kind != t.kind) {

            return false;
        }

        if (this.side != t.side) {

            return false;
        }

        if (!I4.k_2.a(this.amount, t.amount)) {

            return false;
        }

        // minutes is compared as a plain int, so 15 matches only 15.
        if (this.minutes != t.minutes) {

            return false;
        }

        if (!I4.k_2.a(this.limitPrice, t.limitPrice)) {

            return false;
        }

        if (!I4.k_2.a(this.takeProfit, t.takeProfit)) {

            return false;
        }

        if (!I4.k_2.a(this.stopLoss, t.stopLoss)) {

            return false;
        }

        if (!I4.k_2.a(this.minimumProfit, t.minimumProfit)) {

            return false;
        }

        if (!I4.k_2.a(this.intermediateMint, t.intermediateMint)) {

            return false;
        }

        if (!I4.k_2.a(this.assetId, t.assetId)) {

            return false;
        }

        // The ! binds to this.acceptIssuerControls before == is applied, so the test is true
        // exactly when the two flags differ. For example, true versus false gives !true == false,
        // which is true, so the method returns false.
        if (!this.acceptIssuerControls == t.acceptIssuerControls) {

            return false;
        }

        if (!I4.k_2.a(this.nonceAddress, t.nonceAddress)) {

            return false;
        }

        if (!I4.k_2.a(this.displayedTokenAddress, t.displayedTokenAddress)) {

            return false;
        }

        if (!I4.k_2.a(this.requestId, t.requestId)) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order. The explicit lines below show the pattern:
        // add the field's hash, or 0 when it is null, to the running value and multiply by 31.
        // With limitPrice null, a running value h simply becomes h*31.
        int hashCode = A.o_2.e(A.o_2.e(this.chain.hashCode() * 31, 31, this.walletId), 31, this.walletAddress);
        hashCode = (this.kind.hashCode() + hashCode) * 31;
        hashCode = A.o_2.e((this.side.hashCode() + hashCode) * 31, 31, this.amount);
        hashCode = n0.F_2.b(this.minutes, hashCode, 31);
        hashCode = (hashCode + (this.limitPrice == null ? 0 : this.limitPrice.hashCode())) * 31;
        hashCode = (hashCode + (this.takeProfit == null ? 0 : this.takeProfit.hashCode())) * 31;
        hashCode = (hashCode + (this.stopLoss == null ? 0 : this.stopLoss.hashCode())) * 31;
        hashCode = (hashCode + (this.minimumProfit == null ? 0 : this.minimumProfit.hashCode())) * 31;
        hashCode = (hashCode + (this.intermediateMint == null ? 0 : this.intermediateMint.hashCode())) * 31;
        // assetId is folded first, and then acceptIssuerControls is combined through n0.F_2.d in
        // the same step.
        hashCode = n0.F_2.d((hashCode + (this.assetId == null ? 0 : this.assetId.hashCode())) * 31, 31,
                this.acceptIssuerControls);
        hashCode = (hashCode + (this.nonceAddress == null ? 0 : this.nonceAddress.hashCode())) * 31;
        hashCode = (hashCode + (this.displayedTokenAddress == null ? 0 : this.displayedTokenAddress.hashCode())) * 31;
        // requestId is added last without a further multiplication. Overflow in int arithmetic
        // wraps during the folding, so a negative hash is normal.
        return this.requestId.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // The output lists every field as name=value in declaration order. StringBuilder.append
        // writes a null field as the text null.
        final StringBuilder sb = new StringBuilder();
        sb.append("NativeConditionalRequest(chain=");
        sb.append(this.chain);
        sb.append(", walletId=");
        sb.append(this.walletId);
        sb.append(", walletAddress=");
        sb.append(this.walletAddress);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", side=");
        sb.append(this.side);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", limitPrice=");
        sb.append(this.limitPrice);
        sb.append(", takeProfit=");
        sb.append(this.takeProfit);
        sb.append(", stopLoss=");
        sb.append(this.stopLoss);
        sb.append(", minimumProfit=");
        sb.append(this.minimumProfit);
        sb.append(", intermediateMint=");
        sb.append(this.intermediateMint);
        sb.append(", assetId=");
        sb.append(this.assetId);
        sb.append(", acceptIssuerControls=");
        sb.append(this.acceptIssuerControls);
        sb.append(", nonceAddress=");
        sb.append(this.nonceAddress);
        sb.append(", displayedTokenAddress=");
        sb.append(this.displayedTokenAddress);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(")");
        return sb.toString();
    }
}
