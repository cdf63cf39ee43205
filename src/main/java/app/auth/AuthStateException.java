/*
 * Subclass of AuthException that adds no fields; its message-only constructor passes error code 0
 * up.
 */
package app.auth;

public final class AuthStateException extends AuthException {
    public AuthStateException(String message) {
        super(message, 0, false);
    }

    public AuthStateException(String message, int errorCode, boolean fromExternalError) {
        super(message, errorCode, fromExternalError);
    }
}
