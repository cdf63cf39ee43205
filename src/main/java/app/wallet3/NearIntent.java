package app.wallet3;

/** What a NEAR pool request does: add amounts, or remove shares. */
public enum NearIntent {
    ADD,
    REMOVE
}
