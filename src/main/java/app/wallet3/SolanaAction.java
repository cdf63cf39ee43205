package app.wallet3;

/** What a Solana pool request does. */
public enum SolanaAction {
    ADD,
    REMOVE
}
