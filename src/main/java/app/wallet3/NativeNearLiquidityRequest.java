/*
 * Liquidity request for a NEAR pool, exposed through AssetDetails. It names the wallet, the pool
 * and the NearIntent, and carries optional inputs that may be null (tokenIndex, amount, an amounts
 * list, shares) plus a required requestId. type is fixed to Chain2.NEAR, and equals, hashCode and
 * toString cover every field except type.
 */
package app.wallet3;

import java.util.ArrayList;

import I4.Intrinsics;

public final class NativeNearLiquidityRequest implements AssetDetails {
    public final String walletId;
    public final String walletAddress;
    public final int poolId;
    public final NearIntent intent;
    public final Integer tokenIndex;
    public final String amount;
    public final ArrayList amounts;
    public final String shares;
    public final String requestId;
    public final Chain2 type;

    /**
     * Only intent and requestId are null-checked. The amounts list is stored by reference, so
     * later changes to that list show up in equals and hashCode.
     */
    public NativeNearLiquidityRequest(String walletId, String walletAddress, int poolId, NearIntent intent, Integer tokenIndex, String amount, ArrayList amounts, String shares, String requestId) {
        Intrinsics.e(intent, "intent");
        Intrinsics.e(requestId, "requestId");
        this.walletId = walletId;
        this.walletAddress = walletAddress;
        this.poolId = poolId;
        this.intent = intent;
        this.tokenIndex = tokenIndex;
        this.amount = amount;
        this.amounts = amounts;
        this.shares = shares;
        this.requestId = requestId;
        // type is set here rather than passed in, so every instance reports NEAR.
        this.type = Chain2.NEAR;
    }

    /**
     * These AssetDetails accessors return the stored values, and type() always yields Chain2.NEAR.
     */
    @Override
    public final Chain2 type() {
        return this.type;
    }

    @Override
    public final String walletAddress() {
        return this.walletAddress;
    }

    @Override
    public final String walletId() {
        return this.walletId;
    }

    @Override
    public final String requestId() {
        return this.requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeNearLiquidityRequest)) {
            return false;
        }
        NativeNearLiquidityRequest nativeNearLiquidityRequest = (NativeNearLiquidityRequest) obj;
        // intent is compared by identity, and walletId and walletAddress are compared with equals
        // on this side. Leaving type out changes nothing, since it is the same constant for every
        // instance.
        return this.walletId.equals(nativeNearLiquidityRequest.walletId) && this.walletAddress.equals(nativeNearLiquidityRequest.walletAddress) && this.poolId == nativeNearLiquidityRequest.poolId && this.intent == nativeNearLiquidityRequest.intent && Intrinsics.a(this.tokenIndex, nativeNearLiquidityRequest.tokenIndex) && Intrinsics.a(this.amount, nativeNearLiquidityRequest.amount) && Intrinsics.a(this.amounts, nativeNearLiquidityRequest.amounts) && Intrinsics.a(this.shares, nativeNearLiquidityRequest.shares) && Intrinsics.a(this.requestId, nativeNearLiquidityRequest.requestId);
    }

    @Override
    public final int hashCode() {
        // The hash starts from walletId and walletAddress, folds in poolId with 31, then adds
        // intent. Each optional field adds 0 when null, and requestId is added last without a
        // further multiply.
        int poolHash = n0.F_2.b(this.poolId, A.o_2.e(this.walletId.hashCode() * 31, 31, this.walletAddress), 31);
        int intentHash = (this.intent.hashCode() + poolHash) * 31;
        Integer tokenIndex = this.tokenIndex;
        int hashCode = (intentHash + (tokenIndex == null ? 0 : tokenIndex.hashCode())) * 31;
        String amount = this.amount;
        int hashCode2 = (hashCode + (amount == null ? 0 : amount.hashCode())) * 31;
        ArrayList amounts = this.amounts;
        int hashCode3 = (hashCode2 + (amounts == null ? 0 : amounts.hashCode())) * 31;
        String shares = this.shares;
        return this.requestId.hashCode() + ((hashCode3 + (shares != null ? shares.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and type is not printed.
        return A.o_2.q(new StringBuilder("NativeNearLiquidityRequest(walletId=").append(this.walletId).append(", walletAddress=")
                .append(this.walletAddress).append(", poolId=").append(this.poolId).append(", intent=").append(this.intent).append(", tokenIndex=").append(this.tokenIndex)
                .append(", amount=").append(this.amount).append(", amounts=").append(this.amounts).append(", shares=").append(this.shares)
                .append(", requestId="), this.requestId, ")");
    }
}
