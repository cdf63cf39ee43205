package app.wallet3;

/** What an Ethereum liquidity request does to a position. */
public enum EthereumIntent {
    MINT,
    INCREASE,
    DECREASE,
    COLLECT
}
