/*
 * On h, passes the stored tag to MarketScreens.SectionHeader with the composer, and passes changed
 * to O.b_2.u with its lowest bit set, so 0 becomes 1.
 */
package app.wallet3;

public final class NativeFieldContent implements H4.e_2 {
    public final String tag;
    public final int changed;

    public NativeFieldContent(String tag, int changed) {
        this.tag = tag;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = O.b_2.u(this.changed | 1);
        MarketScreens.SectionHeader(this.tag, composer, flags);
        return t4.y_2.a;
    }
}
