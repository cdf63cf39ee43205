/*
 * Immutable description of a single trade order, covering thirteen fields. It holds the chain,
 * wallet id and address, order kind and side, amount and asset. It adds optional intermediate
 * mint, minimum profit, limit price and displayed token address, plus a request id. The short
 * constructor fills in no limit price and a random id. Equality, hashing and the text form cover
 * all thirteen fields in declaration order.
 */
package app.wallet3;

import java.util.UUID;

import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class TradingRequest {
   public final Chain chain;
   public final String walletId;
   public final String walletAddress;
   public final OrderKind kind;
   public final Side side;
   public final String amount;
   public final String assetId;
   /**
    * Primitive flag, so it always has a value and is compared with ==.
    */
   public final boolean acceptIssuerControls;
   public final String intermediateMint;
   public final String minimumProfit;
   public final String limitPrice;
   public final String displayedTokenAddress;
   /**
    * Part of equality, so two otherwise identical orders with different ids are unequal.
    */
   public final String requestId;

   /**
    * Only chain, kind, side and requestId throw on null. Every other string, including amount, may
    * be null, and equals compares them null-safely.
    */
   public TradingRequest(Chain chain, String walletId, String walletAddress, OrderKind kind, Side side, String amount, String assetId, boolean acceptIssuerControls, String intermediateMint, String minimumProfit, String limitPrice, String displayedTokenAddress, String requestId) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Intrinsics.checkNotNullParameter(kind, "kind");
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      this.chain = chain;
      this.walletId = walletId;
      this.walletAddress = walletAddress;
      this.kind = kind;
      this.side = side;
      this.amount = amount;
      this.assetId = assetId;
      this.acceptIssuerControls = acceptIssuerControls;
      this.intermediateMint = intermediateMint;
      this.minimumProfit = minimumProfit;
      this.limitPrice = limitPrice;
      this.displayedTokenAddress = displayedTokenAddress;
      this.requestId = requestId;
   }

   // No limit price, and a fresh random request id.
   public TradingRequest(Chain chain, String walletId, String walletAddress, OrderKind kind, Side side, String amount, String assetId, boolean acceptIssuerControls, String intermediateMint, String minimumProfit, String displayedTokenAddress) {
      // Each call draws a new UUID, so two requests built here from identical arguments get
      // separate random ids and, in practice, equals sees them as different requests. Keep the
      // returned object when a stable identity is needed.
      this(chain, walletId, walletAddress, kind, side, amount, assetId, acceptIssuerControls, intermediateMint, minimumProfit, null, displayedTokenAddress, UUID.randomUUID().toString());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TradingRequest)) {
         return false;
      } else {
         TradingRequest request = (TradingRequest) other;
         // chain, kind and side are compared by reference, so only identical instances match.
         if (this.chain != request.chain) {
            return false;
         } else if (!Intrinsics.areEqual(this.walletId, request.walletId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.walletAddress, request.walletAddress)) {
            return false;
         } else if (this.kind != request.kind) {
            return false;
         } else if (this.side != request.side) {
            return false;
         } else if (!Intrinsics.areEqual(this.amount, request.amount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.assetId, request.assetId)) {
            return false;
         } else if (this.acceptIssuerControls != request.acceptIssuerControls) {
            return false;
         } else if (!Intrinsics.areEqual(this.intermediateMint, request.intermediateMint)) {
            return false;
         } else if (!Intrinsics.areEqual(this.minimumProfit, request.minimumProfit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.limitPrice, request.limitPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayedTokenAddress, request.displayedTokenAddress)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.requestId, request.requestId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fold follows field order. A null assetId, intermediateMint, minimumProfit, limitPrice
      // or displayedTokenAddress each contributes 0, and acceptIssuerControls is mixed in through
      // a boolean hash helper.
      int addressHash = DataClassSupport.hashAdd(DataClassSupport.hashAdd(this.chain.hashCode() * 31, 31, this.walletId), 31, this.walletAddress);
      int kindHash = (this.kind.hashCode() + addressHash) * 31;
      int amountHash = DataClassSupport.hashAdd((this.side.hashCode() + kindHash) * 31, 31, this.amount);
      String assetId = this.assetId;
      int flagHash = StringFunctions.hashBoolean((amountHash + (assetId == null ? 0 : assetId.hashCode())) * 31, 31, this.acceptIssuerControls);
      String intermediateMint = this.intermediateMint;
      int mintHash = (flagHash + (intermediateMint == null ? 0 : intermediateMint.hashCode())) * 31;
      String minimumProfit = this.minimumProfit;
      int profitHash = (mintHash + (minimumProfit == null ? 0 : minimumProfit.hashCode())) * 31;
      String limitPrice = this.limitPrice;
      int priceHash = (profitHash + (limitPrice == null ? 0 : limitPrice.hashCode())) * 31;
      String displayedTokenAddress = this.displayedTokenAddress;
      int tokenHash = (priceHash + (displayedTokenAddress != null ? displayedTokenAddress.hashCode() : 0)) * 31;
      // requestId is added last, without a further multiply. If priceHash is 1 and
      // displayedTokenAddress is null, tokenHash is 31, and an id hashing to 5 gives 36.
      return this.requestId.hashCode() + tokenHash;
   }

   @Override
   public final String toString() {
      // Fields appear in declaration order, and null strings appended through StringBuilder print
      // as null.
      return DataClassSupport.appendAndBuild(new StringBuilder("TradingRequest(chain=").append(this.chain).append(", walletId=").append(this.walletId)
            .append(", walletAddress=").append(this.walletAddress).append(", kind=").append(this.kind).append(", side=").append(this.side)
            .append(", amount=").append(this.amount).append(", assetId=").append(this.assetId).append(", acceptIssuerControls=")
            .append(this.acceptIssuerControls).append(", intermediateMint=").append(this.intermediateMint).append(", minimumProfit=").append(this.minimumProfit)
            .append(", limitPrice=").append(this.limitPrice).append(", displayedTokenAddress=").append(this.displayedTokenAddress).append(", requestId="),
            this.requestId, ")");
   }
}
