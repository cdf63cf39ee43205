/*
 * Composable callback that draws one of thirteen MarketScreens sections, chosen by kind, from a
 * stored target and callback. Of the two arguments to h, only the first, the composer, is read.
 */
package app.wallet3;

public final class WalletScreenHandler implements H4.e_2 {
  public final Object target;
  public final t4.e_2 callback;
  public final int kind;

  /**
   * kind must match the types of target and callback. Kinds 0 to 11 need a UiState and an H4.c_2,
   * and any other kind needs a PoolUi and an H4.a_2.
   */
  public WalletScreenHandler(Object o, t4.e_2 callback, int i, int n1) {
    this.kind = n1;
    this.target = o;
    this.callback = callback;
  }

  @Override
  public final Object h(Object parm1, Object parm2) {
    O.o_2 composer = (O.o_2) parm1;
    switch (this.kind) {
      case 0:
        MarketScreens.ScreenContent((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 1:
        MarketScreens.ToolGrid((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 2:
        MarketScreens.SettingsPanel((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 3:
      {
        MarketScreens.SummaryCard((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      }
      case 4:
        MarketScreens.ChannelSettings((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 5:
        MarketScreens.TelegramSettings((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 6:
        MarketScreens.SelectableList((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 7:
        MarketScreens.ToolList((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 8:
        MarketScreens.StepList((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 9:
        MarketScreens.InfoPanel((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 10:
        MarketScreens.EmailSettings((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      case 11:
        MarketScreens.TradeForm((UiState) target, (H4.c_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
      // Any kind outside 0 to 11 ends up here, so a UiState target given such a kind throws
      // ClassCastException.
      default:
        MarketScreens.MarketCard((PoolUi) target, (H4.a_2) callback, composer, O.b_2.u(1));
        return t4.y_2.a;
    }
  }
}
