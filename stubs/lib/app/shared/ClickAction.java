// Stand-in for an R8 group of click lambdas under a readable name: kind 7 expands a wallet row, or
// collapses it when it is the expanded one.
package app.shared;

public final class ClickAction implements H4.a_2 {
    private final app.wallet3.WalletUi wallet;
    private final androidx.compose.runtime.MutableState<Object> expanded;

    @SuppressWarnings("unchecked")
    public ClickAction(int kind, app.wallet3.WalletUi wallet, Object expanded) {
        this.wallet = wallet;
        this.expanded = (androidx.compose.runtime.MutableState<Object>) expanded;
    }

    @Override
    public Object b() {
        expanded.setValue(java.util.Objects.equals(expanded.getValue(), wallet.id) ? null : wallet.id);
        return t4.y_2.a;
    }
}
