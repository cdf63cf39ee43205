/*
 * Checked exception that carries a mutable integer errorCode next to its message. Each constructor
 * sets the code from its argument or from a constant, and getCause reads that code to decide what
 * to report.
 */
package app.auth;

import I4.Intrinsics;

public class AuthException extends Exception {
    public int errorCode;

    /**
     * Passes code 0 through the three-argument constructor.
     */
    public AuthException(String message) {
        this(message, 0, false);
    }

    public AuthException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * No message; the code is 10.
     */
    public AuthException() {
        super();
        this.errorCode = 10;
    }

    public AuthException(String message, int errorCode, boolean fromExternalError) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Always sets code 4, whatever message is given.
     */
    public AuthException(String message, boolean fromExternalError) {
        super(message);
        this.errorCode = 4;
    }

    // Every code except 9 requires a non-null message.
    public AuthException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        final int code = errorCode;
        if (code != 9) {
            Intrinsics.e(message, "message");
        }
    }

    // An exception with error code 1 never reports a cause.
    @Override
    public Throwable getCause() {
        // Any code other than 1, including 0, returns whatever cause the superclass holds.
        int kind = this.errorCode;
        switch (kind) {
            case 1:
                return null;
        }
        return super.getCause();
    }
}
