/*
 * Captures a state value, a wide-layout flag and a content value, and on h passes them with the
 * given composer to MarketScreens.AlertDialog. The int given to the constructor is never kept.
 */
package app.wallet3;

public final class ActionContentState implements H4.e_2 {
    public final Review state;
    public final boolean wideLayout;
    public final H4.c_2 content;

    public ActionContentState(Review review, boolean wideLayout, H4.c_2 content, int flags) {
        this.state = review;
        this.wideLayout = wideLayout;
        this.content = content;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = O.b_2.u(1);
        boolean wideLayout = this.wideLayout;
        H4.c_2 content = this.content;
        MarketScreens.AlertDialog(this.state, wideLayout, content, composer, flags);
        return t4.y_2.a;
    }
}
