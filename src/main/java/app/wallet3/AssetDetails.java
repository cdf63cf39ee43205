package app.wallet3;

/**
 * A liquidity request: its venue, wallet and request id. The implementers name these members
 * differently (getNetwork, getChain or type; getName, getWalletAddress or walletAddress; getSymbol,
 * getWalletId or walletId; getAddress, getRequestId or requestId); each answers under every name.
 */
public interface AssetDetails {

  default Chain2 getNetwork() {
    return getChain();
  }

  default Chain2 getChain() {
    return type();
  }

  default Chain2 type() {
    return getNetwork();
  }

  default String getWalletAddress() {
    return getName();
  }

  default String getName() {
    return walletAddress();
  }

  default String walletAddress() {
    return getWalletAddress();
  }

  default String getWalletId() {
    return getSymbol();
  }

  default String getSymbol() {
    return walletId();
  }

  default String walletId() {
    return getWalletId();
  }

  default String getRequestId() {
    return getAddress();
  }

  default String getAddress() {
    return requestId();
  }

  default String requestId() {
    return getRequestId();
  }
}
