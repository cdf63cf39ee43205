/*
 * Holds the arguments for one of three MarketScreens calls and makes that call when h is invoked
 * with a composer and an Integer, returning t4.y_2.a. The variant chooses the call: 0 is
 * EmptyState and 1 is TwoColumnRow, each with two strings. The Modifier constructor always sets
 * variant 2, which leads to Card.
 */
package app.wallet3;

public final class ActionContent implements H4.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    public ActionContent(androidx.compose.ui.Modifier modifier, W.d_2 composableLambda, int i2, int changed) {
        this.variant = 2;
        this.first = modifier;
        this.second = composableLambda;
        this.changed = changed;
    }

    public ActionContent(int changed, int variant, String str, String str2) {
        this.variant = variant;
        this.first = str;
        this.second = str2;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int variant = this.variant;
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The default branch serves variant 2. It passes the stored changed value unaltered as the
        // last argument, while branches 0 and 1 hand changed | 1 to O.b_2.u.
        switch (variant) {
            case 0:
                MarketScreens.EmptyState((String) this.first, (String) this.second, composer, O.b_2.u(this.changed | 1));
                return t4.y_2.a;
            case 1:
                MarketScreens.TwoColumnRow((String) this.first, (String) this.second, composer, O.b_2.u(this.changed | 1));
                return t4.y_2.a;
            default:
                // Card's flag argument comes from the constant 49, not from a stored field.
                int flags = O.b_2.u(49);
                W.d_2 content = (W.d_2) this.second;
                int changed = this.changed;
                MarketScreens.Card((androidx.compose.ui.Modifier) this.first, content, composer, flags, changed);
                return t4.y_2.a;
        }
    }
}
