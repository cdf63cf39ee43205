package app.wallet3;

/** A failed call to the app's own service; its message is safe to show to the user. */
public final class ApiException extends IllegalStateException {
    public ApiException(String message) {
        super(message);
    }
}
