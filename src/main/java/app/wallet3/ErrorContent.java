/*
 * Captures a name, a signed flag and two ints, and on h calls MarketScreens.TagChip with them and
 * the composer.
 */
package app.wallet3;

public final class ErrorContent implements H4.e_2 {
    public final String name;
    public final boolean signed;
    public final int changed;
    public final int changed1;

    public ErrorContent(int changed, int changed1, String name, boolean signed) {
        this.name = name;
        this.signed = signed;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed has its lowest bit set before going to O.b_2.u, so changed 6 gives 7.
        // changed1 goes through untouched.
        int flags = O.b_2.u(this.changed | 1);
        boolean signed = this.signed;
        int changed1 = this.changed1;
        MarketScreens.TagChip(this.name, signed, composer, flags, changed1);
        return t4.y_2.a;
    }
}
