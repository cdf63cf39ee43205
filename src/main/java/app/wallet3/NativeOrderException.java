package app.wallet3;

/** A conditional or reserved order the terminal refuses; the message is shown to the user. */
public final class NativeOrderException extends IllegalArgumentException {
    public final int code;

    public NativeOrderException(String message, int code) {
        super(message);
        this.code = code;
    }
}
