/*
 * Immutable description of a Solana liquidity request, exposed through the AssetDetails interface.
 * The chain is fixed to Chain2.SOLANA in the constructor. The interface getters map onto request
 * fields: getName returns walletAddress, getSymbol returns walletId and getAddress returns
 * requestId. equals and hashCode cover the seven constructor fields but not chain, which is the
 * same for every instance.
 */
package app.wallet3;

public final class SolanaLiquidityRequest implements AssetDetails {
   public final String walletId;
   public final String walletAddress;
   public final String pool;
   public final SolanaAction intent;
   public final String lpAmount;
   /**
    * Stored as given; no range check is applied here.
    */
   public final int slippageBps;
   public final String requestId;
   public final Chain2 chain;

   public SolanaLiquidityRequest(String walletId, String walletAddress, String pool, SolanaAction intent, String lpAmount, int slippageBps, String requestId) {
      // Only intent and requestId go through I4.k_2.e. hashCode also calls hashCode on walletId,
      // walletAddress, pool and lpAmount, so those must be non-null as well.
      I4.k_2.e(intent, "intent");
      I4.k_2.e(requestId, "requestId");
      this.walletId = walletId;
      this.walletAddress = walletAddress;
      this.pool = pool;
      this.intent = intent;
      this.lpAmount = lpAmount;
      this.slippageBps = slippageBps;
      this.requestId = requestId;
      this.chain = Chain2.SOLANA;
   }

   @Override
   public final Chain2 getChain() {
      return this.chain;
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
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The string form uses the prefix NativeSolanaLiquidityRequest, not the class name, so
      // searches of logged values must use that prefix.
      builder.append("NativeSolanaLiquidityRequest(walletId=");
      builder.append(this.walletId);
      builder.append(", walletAddress=");
      builder.append(this.walletAddress);
      builder.append(", pool=");
      builder.append(this.pool);
      builder.append(", intent=");
      builder.append(this.intent);
      builder.append(", lpAmount=");
      builder.append(this.lpAmount);
      builder.append(", slippageBps=");
      builder.append(this.slippageBps);
      builder.append(", requestId=");
      builder.append(this.requestId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      int walletIdHash = this.walletId.hashCode();
      int walletAddressHash = this.walletAddress.hashCode();
      int poolHash = this.pool.hashCode();
      int intentHash = this.intent.hashCode();
      // Fields are combined in declaration order with multiplier 31. Integer.hashCode returns the
      // int itself, so a slippage of 50 adds 50 before the last multiply by 31 and the addition of
      // requestId's hash.
      return (((((walletIdHash * 31 + walletAddressHash) * 31 + poolHash) * 31 + intentHash) * 31 + this.lpAmount.hashCode()) * 31 + Integer.hashCode(this.slippageBps)) * 31 + this.requestId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SolanaLiquidityRequest)) {
         return false;
      } else {
         SolanaLiquidityRequest that = (SolanaLiquidityRequest)other;
         if (!I4.k_2.a(this.walletId, that.walletId)) {
            return false;
         } else if (!I4.k_2.a(this.walletAddress, that.walletAddress)) {
            return false;
         } else if (!I4.k_2.a(this.pool, that.pool)) {
            return false;
         } else if (this.intent != that.intent) {
            return false;
         } else if (!I4.k_2.a(this.lpAmount, that.lpAmount)) {
            return false;
         } else if (this.slippageBps != that.slippageBps) {
            return false;
         } else {
            return I4.k_2.a(this.requestId, that.requestId);
         }
      }
   }
}
