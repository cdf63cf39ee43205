/*
 * Immutable liquidity request fixed to the ROBINHOOD chain, carrying wallet identity, a ClmmAction
 * intent, optional amounts, ticks and ids, and a requestId. It exposes requestId, network, wallet
 * address and wallet id through AssetDetails getters. equals and hashCode cover every field except
 * network, which is the same for all instances, and toString prints those same fields.
 */
package app.wallet3;

public final class NativeRobinhoodLiquidityRequest implements AssetDetails {
    public final String requestId;
    public final String amount;
    public final String eth;
    public final ClmmAction intent;
    public final Chain2 network;
    public final Integer percent;
    public final Integer tickLower;
    public final Integer tickUpper;
    public final String token;
    public final String tokenId;
    public final String tokens;
    public final String walletAddress;
    public final String walletId;

    /**
     * Only intent and requestId are passed to I4.k_2.e; the rest are stored as given. hashCode
     * treats the eight fields from token through amount as nullable, each adding 0 when null, but
     * dereferences walletId and requestId directly.
     */
    public NativeRobinhoodLiquidityRequest(String walletId, String walletAddress, ClmmAction intent, String token, String eth, String tokens, Integer tickLower, Integer tickUpper, String tokenId, Integer percent, String amount, String requestId) {
        I4.k_2.e(intent, "intent");
        I4.k_2.e(requestId, "requestId");
        this.walletId = walletId;
        this.walletAddress = walletAddress;
        this.intent = intent;
        this.token = token;
        this.eth = eth;
        this.tokens = tokens;
        this.tickLower = tickLower;
        this.tickUpper = tickUpper;
        this.tokenId = tokenId;
        this.percent = percent;
        this.amount = amount;
        this.requestId = requestId;
        // network ignores the arguments and is always Chain2.ROBINHOOD, which is why equals and
        // hashCode can leave it out.
        this.network = Chain2.ROBINHOOD;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeRobinhoodLiquidityRequest)) {
            return false;
        }
        NativeRobinhoodLiquidityRequest that = (NativeRobinhoodLiquidityRequest) other;
        // intent is compared by reference (==) and the other eleven fields through I4.k_2.a, all
        // joined with &&, so the first mismatch ends the check.
        return I4.k_2.a(this.walletId, that.walletId) && I4.k_2.a(this.walletAddress, that.walletAddress) && this.intent == that.intent && I4.k_2.a(this.token, that.token) && I4.k_2.a(this.eth, that.eth) && I4.k_2.a(this.tokens, that.tokens) && I4.k_2.a(this.tickLower, that.tickLower) && I4.k_2.a(this.tickUpper, that.tickUpper) && I4.k_2.a(this.tokenId, that.tokenId) && I4.k_2.a(this.percent, that.percent) && I4.k_2.a(this.amount, that.amount) && I4.k_2.a(this.requestId, that.requestId);
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final Chain2 getNetwork() {
        return this.network;
    }

    @Override
    public final String getWalletAddress() {
        return this.walletAddress;
    }

    @Override
    public final String getWalletId() {
        return this.walletId;
    }

    @Override
    public final int hashCode() {
        // This is a running fold: each step adds one field's hash to result and then multiplies by
        // 31, in the same field order as equals. walletAddress enters through A.o_2.e together
        // with walletId's hash times 31.
        int result = A.o_2.e(this.walletId.hashCode() * 31, 31, this.walletAddress);
        result = (this.intent.hashCode() + result) * 31;
        String token = this.token;
        // A null optional field adds 0 before the multiply, so when every optional field is null
        // these eight steps reduce to repeated multiplications by 31.
        result = (result + (token == null ? 0 : token.hashCode())) * 31;
        String eth = this.eth;
        result = (result + (eth == null ? 0 : eth.hashCode())) * 31;
        String tokens = this.tokens;
        result = (result + (tokens == null ? 0 : tokens.hashCode())) * 31;
        Integer tickLower = this.tickLower;
        result = (result + (tickLower == null ? 0 : tickLower.hashCode())) * 31;
        Integer tickUpper = this.tickUpper;
        result = (result + (tickUpper == null ? 0 : tickUpper.hashCode())) * 31;
        String tokenId = this.tokenId;
        result = (result + (tokenId == null ? 0 : tokenId.hashCode())) * 31;
        Integer percent = this.percent;
        result = (result + (percent == null ? 0 : percent.hashCode())) * 31;
        String amount = this.amount;
        // requestId's hash is added last, with no further multiply.
        return this.requestId.hashCode() + ((result + (amount != null ? amount.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeRobinhoodLiquidityRequest(walletId=");
        sb.append(this.walletId);
        sb.append(", walletAddress=");
        sb.append(this.walletAddress);
        sb.append(", intent=");
        sb.append(this.intent);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", eth=");
        sb.append(this.eth);
        sb.append(", tokens=");
        sb.append(this.tokens);
        sb.append(", tickLower=");
        sb.append(this.tickLower);
        sb.append(", tickUpper=");
        sb.append(this.tickUpper);
        sb.append(", tokenId=");
        sb.append(this.tokenId);
        sb.append(", percent=");
        sb.append(this.percent);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", requestId=");
        return A.o_2.q(sb, this.requestId, ")");
    }
}
