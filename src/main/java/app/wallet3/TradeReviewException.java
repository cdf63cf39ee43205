package app.wallet3;

/** A prepared trade that fails the terminal's checks; the message is shown to the user. */
public final class TradeReviewException extends IllegalStateException {
    public TradeReviewException(String message) {
        super(message);
    }
}
