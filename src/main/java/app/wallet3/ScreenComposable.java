/*
 * Composable callback for one navigation tab. Its kind chooses what to draw for that tab: the
 * title, the icon (two kinds share it) or a short label.
 */
package app.wallet3;

public final class ScreenComposable implements H4.e_2 {
  public final NavTab screen;
  public final int kind;

  public ScreenComposable(NavTab screen, int kind) {
    this.kind = kind;
    this.screen = screen;
  }

  @Override
  public final Object h(Object object, Object object2) {
    // Kind 0 draws the title, kinds 1 and 2 draw the icon, and any other value draws the short
    // label. The second argument must be a Number.
    switch (this.kind) {
      case 0:
        return this.renderTitle((O.o_2) object, ((Number) object2).intValue());
      case 1:
        return this.renderIcon((O.o_2) object, ((Number) object2).intValue());
      case 2:
        return this.renderIconVariant((O.o_2) object, ((Number) object2).intValue());
      default:
        return this.renderShortLabel((O.o_2) object, ((Number) object2).intValue());
    }
  }

  private Object renderShortLabel(O.o_2 composer, int i) {
    // If the low two bits equal 2 and composer.x() is true, only composer.N() is called and
    // nothing is drawn. For example, 6 & 3 is 2 and can skip, while 1 & 3 is 1 and always draws.
    if ((i & 3) == 2) {
      if (composer.x()) {
        composer.N();
        return t4.y_2.a;
      }
    }
    // The More tab shows More and the Wallets tab shows Assets. Every other tab shows its own
    // label.
    String str = this.screen == NavTab.More ? "More" : this.screen == NavTab.Wallets ? "Assets" : this.screen.label;
    L.x1_2.b(str, null, 0L, D5.l_2.D(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120822);
    return t4.y_2.a;
  }

  private Object renderTitle(O.o_2 composer, int i) {
    if ((i & 3) != 2 || !composer.x()) {
      L.x1_2.b(this.screen.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    } else {
      composer.N();
    }
    return t4.y_2.a;
  }

  private Object renderIcon(O.o_2 composer, int i) {
    if ((i & 3) != 2 || !composer.x()) {
      L.d0_2.b(MarketScreens.navigationIcon(this.screen, composer), null, null, 0L, composer, 48, 12);
    } else {
      composer.N();
    }
    return t4.y_2.a;
  }

  private Object renderIconVariant(O.o_2 composer, int i) {
    if ((i & 3) != 2 || !composer.x()) {
      L.d0_2.b(MarketScreens.navigationIcon(this.screen, composer), null, null, 0L, composer, 48, 12);
    } else {
      composer.N();
    }
    return t4.y_2.a;
  }
}
