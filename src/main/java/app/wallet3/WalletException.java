/*
 * Checked exception whose only content is the message given to its constructor.
 */
package app.wallet3;

public final class WalletException extends Exception {
    public WalletException(String str) {
        super(str);
    }
}
