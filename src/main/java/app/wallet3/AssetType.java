package app.wallet3;

/** Which side of an Ethereum USDC/ETH position an amount is in. */
public enum AssetType {
    USDC,
    ETH
}
