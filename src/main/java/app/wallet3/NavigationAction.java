/*
 * Sends one wallet action through the captured handler's i method when b is called, each action
 * carrying wallet.id.
 */
package app.wallet3;

public final class NavigationAction implements H4.a_2 {
    public final int $r8$classId;
    public final H4.c_2 action;
    public final WalletUi wallet;

    public NavigationAction(H4.c_2 actionHandler, WalletUi walletUi, int i) {
        this.$r8$classId = i;
        this.action = actionHandler;
        this.wallet = walletUi;
    }

    @Override
    public final java.lang.Object b() {
        // $r8$classId 0 sends SelectWallet, 1 CopyWalletAddress, 2 ManageWallet, and any other
        // value ExportWallet; for example id 7 still exports.
        switch (this.$r8$classId) {
            case 0:
                this.action.i(new SelectWallet(this.wallet.id));
                return t4.y_2.a;
            case 1:
                this.action.i(new CopyWalletAddress(this.wallet.id));
                return t4.y_2.a;
            case 2:
                this.action.i(new ManageWallet(this.wallet.id));
                return t4.y_2.a;
            default:
                this.action.i(new ExportWallet(this.wallet.id));
                return t4.y_2.a;
        }
    }
}
