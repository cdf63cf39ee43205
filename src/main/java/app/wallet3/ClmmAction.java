package app.wallet3;

/** What a Robinhood concentrated-liquidity request does to a position. */
public enum ClmmAction {
    MINT,
    INCREASE,
    DECREASE,
    COLLECT
}
