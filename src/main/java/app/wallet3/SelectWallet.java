/*
 * UiAction carrying the id of a wallet to select, with the id passed to I4.k_2.e at construction.
 * equals compares ids through I4.k_2.a, and hashCode is the id's own hash, so it stays consistent
 * with equals.
 */
package app.wallet3;

public final class SelectWallet implements UiAction {
    public final String id;

    public SelectWallet(String id) {
        I4.k_2.e(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectWallet)) {
            return false;
        }
        SelectWallet selectWallet = (SelectWallet) obj;
        if (!I4.k_2.a(this.id, selectWallet.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("SelectWallet(id="), this.id, ")");
    }
}
