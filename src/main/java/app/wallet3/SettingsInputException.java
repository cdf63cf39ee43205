package app.wallet3;

/** An account settings value the terminal refuses; the message is shown to the user. */
public final class SettingsInputException extends IllegalArgumentException {
    public SettingsInputException(String message) {
        super(message);
    }
}
