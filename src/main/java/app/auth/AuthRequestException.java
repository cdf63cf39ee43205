/*
 * Subclass of AuthException with no state of its own; its message-only constructor passes error
 * code 0.
 */
package app.auth;

public final class AuthRequestException extends AuthException {
    public AuthRequestException(String message) {
        super(message, 0, false);
    }

    public AuthRequestException(String message, int errorCode, boolean fromExternalError) {
        super(message, errorCode, fromExternalError);
    }
}
