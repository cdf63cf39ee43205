/*
 * Immutable value describing an Ethereum liquidity request: wallet id and address, an
 * EthereumIntent, an int fee, lower and upper price strings, USDC and ETH amounts, an optional
 * tokenId and percent, an asset type with amount, and a requestId. It also serves as an
 * AssetDetails. Its network is fixed to Chain2.ETHEREUM, and the name, symbol and address getters
 * return wallet and request fields. equals and hashCode cover every constructor argument but not
 * network, which is the same for all instances.
 */
package app.wallet3;

public final class NativeEthereumLiquidityRequest implements AssetDetails {
    public final String walletId;
    public final String walletAddress;

    public final EthereumIntent intent;

    public final int fee;

    public final String lowerPrice;

    public final String upperPrice;

    public final String usdc;

    public final String eth;

    public final String tokenId;
    public final Integer percent;
    public final AssetType asset;
    public final String amount;
    public final String requestId;

    /**
     * Set only in the constructor, always to Chain2.ETHEREUM; no parameter can change it.
     */
    public final Chain2 network;

    public NativeEthereumLiquidityRequest(String walletId, String walletAddress, EthereumIntent intent, int fee, String lowerPrice,
                                          String upperPrice, String usdc, String eth,
                                          String tokenId, Integer percent, AssetType asset,
                                          String amount, String requestId) {
        I4.k_2.e(intent, "intent");
        I4.k_2.e(requestId, "requestId");

        this.walletId = walletId;
        this.walletAddress = walletAddress;
        this.intent = intent;
        this.fee = fee;
        this.lowerPrice = lowerPrice;
        this.upperPrice = upperPrice;
        this.usdc = usdc;
        this.eth = eth;
        this.tokenId = tokenId;
        this.percent = percent;
        this.asset = asset;
        this.amount = amount;
        this.requestId = requestId;
        this.network = Chain2.ETHEREUM;
    }

    @Override
    public final Chain2 getNetwork() {
        return this.network;
    }

    @Override
    public final String getName() {
        return this.walletAddress;
    }

    @Override
    public final String getSymbol() {
        return this.walletId;
    }

    @Override
    public final String getAddress() {
        return this.requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NativeEthereumLiquidityRequest)) {
            return false;
        }

        NativeEthereumLiquidityRequest other = (NativeEthereumLiquidityRequest) obj;

        String otherWalletId = other.walletId;
        if (!I4.k_2.a(this.walletId, otherWalletId)) {
            return false;
        } else if (!I4.k_2.a(this.walletAddress, other.walletAddress)) {
            return false;
        } else if (this.intent != other.intent) {
            return false;
        } else if (this.fee != other.fee) {
            return false;
        } else if (!I4.k_2.a(this.lowerPrice, other.lowerPrice)) {
            return false;
        } else if (!I4.k_2.a(this.upperPrice, other.upperPrice)) {
            return false;
        } else if (!I4.k_2.a(this.usdc, other.usdc)) {
            return false;
        } else if (!I4.k_2.a(this.eth, other.eth)) {
            return false;
        } else if (!I4.k_2.a(this.tokenId, other.tokenId)) {
            return false;
        } else if (!I4.k_2.a(this.percent, other.percent)) {
            return false;
        } else if (this.asset != other.asset) {
            return false;
        } else if (!I4.k_2.a(this.amount, other.amount)) {
            return false;
        } else if (!I4.k_2.a(this.requestId, other.requestId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // walletId.hashCode() is called directly, so hashCode requires a non-null walletId. The
        // optional fields below each add 0 when null before the running value is multiplied by 31.
        int hash = A.o_2.e(this.walletId.hashCode() * 31, 31, this.walletAddress);
        hash = (this.intent.hashCode() + hash) * 31;
        hash = n0.F_2.b(this.fee, hash, 31);
        hash = (hash + (this.lowerPrice == null ? 0 : this.lowerPrice.hashCode())) * 31;
        hash = (hash + (this.upperPrice == null ? 0 : this.upperPrice.hashCode())) * 31;
        hash = (hash + (this.usdc == null ? 0 : this.usdc.hashCode())) * 31;
        hash = (hash + (this.eth == null ? 0 : this.eth.hashCode())) * 31;
        hash = (hash + (this.tokenId == null ? 0 : this.tokenId.hashCode())) * 31;
        hash = (hash + (this.percent == null ? 0 : this.percent.hashCode())) * 31;
        hash = (hash + (this.asset == null ? 0 : this.asset.hashCode())) * 31;
        hash = (hash + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        // requestId is added last, without a null check and without a further multiply by 31.
        return this.requestId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("NativeEthereumLiquidityRequest(walletId=").append(this.walletId)
                .append(", walletAddress=").append(this.walletAddress).append(", intent=").append(this.intent).append(", fee=").append(this.fee)
                .append(", lowerPrice=").append(this.lowerPrice).append(", upperPrice=").append(this.upperPrice).append(", usdc=").append(this.usdc)
                .append(", eth=").append(this.eth).append(", tokenId=").append(this.tokenId).append(", percent=").append(this.percent)
                .append(", asset=").append(this.asset).append(", amount=").append(this.amount).append(", requestId="), this.requestId, ")");
    }
}
