/*
 * Composable wrapper that shows MarketScreens.LoadingState with the stored text, change flags and
 * default mask.
 */
package app.wallet3;

import core.UnitValue;
import functions.ComposableFunction2;
import runtime.Composer;
import runtime.RuntimeHelpers;

public final class TitleLambda implements ComposableFunction2 {

    public final String text;

    public final int flags;

    public final int defaults;

    public TitleLambda(int i, int i2, String str) {
        this.text = str;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags, then passes the
        // defaults mask through unchanged.
        MarketScreens.LoadingState(this.text, composer, RuntimeHelpers.updateChangedFlags(this.flags | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
