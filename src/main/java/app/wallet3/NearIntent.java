package app.wallet3;

/** What a NEAR pool request does */
public enum NearIntent {
    add amounts,
     or remove shares.:ADD,
    REMOVE
}
