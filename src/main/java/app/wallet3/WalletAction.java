package app.wallet3;

/**
 * Click of a wallet row, chosen by kind: 0 selects the wallet, 1 copies its address, 2 exports its
 * key, 3 opens its settings.
 */
public final class WalletAction implements H4.a_2 {
    public final H4.c_2 onSelect;
    public final WalletUi wallet;
    public final int kind;

    public WalletAction(H4.c_2 onSelect, WalletUi wallet, int kind) {
        this.onSelect = onSelect;
        this.wallet = wallet;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return onSelect.i(new SelectWallet(wallet.id));
            case 1:
                return onSelect.i(new CopyWalletAddress(wallet.id));
            case 2:
                return onSelect.i(new ExportWallet(wallet.id));
            default:
                return onSelect.i(new ManageWallet(wallet.id));
        }
    }
}
