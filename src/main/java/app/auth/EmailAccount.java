/*
 * WalletAccount that wraps a single email address string; equality and hash both rest on that
 * string alone.
 */
package app.auth;

import I4.Intrinsics;

public final class EmailAccount implements WalletAccount {
    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        Intrinsics.e(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAccount)) {
            return false;
        }
        EmailAccount emailAccount = (EmailAccount) other;
        // The comparison becomes 1 or 0 and is tested against 0, so the result is exactly the
        // comparison's outcome.
        return (Intrinsics.a(this.emailAddress, emailAccount.emailAddress) ? 1 : 0) != 0;
    }

    @Override
    public int hashCode() {
        // Uses the same string's hash, so equal accounts hash alike.
        return this.emailAddress.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmailAccount(emailAddress=");
        return A.o_2.q(sb, this.emailAddress, ")");
    }
}
