/*
 * Supplies one lazy-list item that passes fillMaxWidth, a rounded shape of 20 and a fixed color to
 * L.q1_2.a, with a WalletBalanceContent built from all five captured values as its content.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class WalletItemLambda implements H4.f {
    public final float $containerSize;
    public final H4.c_2 $onAction;
    public final UiState $state;
    public final ArrayList $wallets;
    public final WalletUi $wallet;

    public WalletItemLambda(UiState terminalState, WalletUi walletUi, H4.c_2 actionHandler, float f, ArrayList arrayList) {
        this.$state = terminalState;
        this.$wallet = walletUi;
        this.$onAction = actionHandler;
        this.$containerSize = f;
        this.$wallets = arrayList;
    }

    @Override
    public final java.lang.Object g(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        O.o_2 composer = (O.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        I4.k_2.e(item, "$this$item");
        // Drawing is skipped only when bit 16 of the flags is set, bit 1 is clear and composer.x()
        // is true; 16 with x() true calls N(), while 17 always draws.
        if ((intValue & 17) != 16 || !composer.x()) {
            long color = ui.graphics.canvas.E_2.d(4279509791L);
            androidx.compose.foundation.shape.RoundedCornerShape roundedShape = D.e_2.a(20);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            ArrayList arrayList = this.$wallets;
            UiState terminalState = this.$state;
            WalletUi walletUi = this.$wallet;
            H4.c_2 actionHandler = this.$onAction;
            float f = this.$containerSize;
            long j = color;
            // The content lambda is built fresh on each pass and handed to W.j_2.d with the fixed
            // key 835471069 together with the composer.
            L.q1_2.a(fillMaxWidth, roundedShape, j, 0L, 0.0f, 0.0f, W.j_2.d(835471069, new WalletBalanceContent(terminalState, walletUi, actionHandler, f, arrayList), composer), composer, 12583302, 120);
        } else {
            composer.N();
        }
        return t4.y_2.a;
    }
}
