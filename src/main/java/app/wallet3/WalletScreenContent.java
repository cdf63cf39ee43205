/*
 * Serves as several composable bodies in one class, chosen by index. Cases 0, 3, 4, 5, 6 and 9
 * draw MarketScreens.StatusMessage for the account, cases 1, 2, 7 and 8 draw button labels, and
 * every other index draws an empty-wallets message. Each branch first passes its receiver to
 * I4.k_2.e, then either draws or calls item.N() instead.
 */
package app.wallet3;

public final class WalletScreenContent implements H4.f {
    /**
     * Selects the branch in g; only 0 through 9 have their own case, and any other value reaches
     * default.
     */
    public final int index;
    /**
     * Supplies the trade mode, the auth busy flag and the network label read by the branches, and
     * is passed whole to StatusMessage.
     */
    public final UiState account;

    public WalletScreenContent(UiState account, int i) {
        this.index = i;
        this.account = account;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        O.o_2 item = (O.o_2) obj2;
        int dirty = ((Number) obj3).intValue();
        switch (index) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                // Drawing is skipped only when dirty & 17 equals 16 and item.x() is true: dirty 16
                // can skip, while dirty 17 or 0 always draws.
                if ((dirty & 17) != 16 || !item.x()) {
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            case 1: {
                // Cases 1 and 2 take the button's RowScope receiver and draw fixed labels with
                // every other text argument left at its default.
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                I4.k_2.e(buttonScope, "$this$OutlinedButton");
                if ((dirty & 17) != 16 || !item.x()) {
                    TelegramUiState telegram = account.telegram;
                    L.x1_2.b("Disconnect Telegram", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, item, 0, 0, 131070);
                } else {
                    item.N();
                }
                break;
            }
            case 2: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                I4.k_2.e(buttonScope, "$this$Button");
                if ((dirty & 17) != 16 || !item.x()) {
                    TelegramUiState telegram = account.telegram;
                    L.x1_2.b("Connect Telegram", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, item, 0, 0, 131070);
                } else {
                    item.N();
                }
                break;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    // Same body as case 0; cases 4, 5, 6 and 9 repeat it unchanged.
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            case 6: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            case 7: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                I4.k_2.e(buttonScope, "$this$Button");
                if ((dirty & 17) != 16 || !item.x()) {
                    // Arbitrage gives "Open arbitrage order", TakeProfitStopLoss gives "Set TP /
                    // SL", and any other mode, including null, gives "Open order".
                    String str3 = account.tradeMode == TradeMode.Arbitrage ? "Open arbitrage order" : account.tradeMode == TradeMode.TakeProfitStopLoss ? "Set TP / SL" : "Open order";
                    // Cases 7 and 8 pass O0.t_2.o as an extra text argument that cases 1 and 2
                    // leave null.
                    L.x1_2.b(str3, null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0, null, item, 196608, 0, 131038);
                } else {
                    item.N();
                }
                break;
            }
            case 8: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                I4.k_2.e(buttonScope, "$this$Button");
                if ((dirty & 17) != 16 || !item.x()) {
                    // While account.auth.busy is true the label reads "Opening sign in…",
                    // otherwise "Sign in".
                    String str4 = account.auth.busy ? "Opening sign in…" : "Sign in";
                    L.x1_2.b(str4, null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0, null, item, 196608, 0, 131038);
                } else {
                    item.N();
                }
                break;
            }
            case 9: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    MarketScreens.StatusMessage(account, item, 0);
                } else {
                    item.N();
                }
                break;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                I4.k_2.e(itemScope, "$this$item");
                if ((dirty & 17) != 16 || !item.x()) {
                    // A network whose label is L gives "No wallets on L", and the second line is
                    // the same for every network.
                    MarketScreens.EmptyState("No wallets on " + account.network.label, "Create a supported wallet or choose another network.", item, 48);
                } else {
                    item.N();
                }
                break;
            }
        }
        return t4.y_2.a;
    }
}
