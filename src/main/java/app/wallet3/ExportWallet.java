/*
 * Wraps the id of a wallet to export as a UiAction value, with equality, hashCode and toString all
 * derived from walletId alone.
 */
package app.wallet3;

public final class ExportWallet implements UiAction {

    public final String walletId;

    public ExportWallet(
            String walletId
    ) {
        this.walletId = walletId;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {

            return true;
        }

        if (!(obj instanceof ExportWallet)) {

            return false;
        }

        // Only walletId is compared here, which keeps equals consistent with hashCode, since
        // hashCode also uses nothing else.
        if (!I4.k_2.a(this.walletId, ((ExportWallet) obj)
                .walletId)) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.walletId.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportWallet(id=" + this.walletId + ")";
    }
}
