/*
 * Re-runs MarketScreens.OptionsField with the captured state, onDone and onAction when invoked
 * with a composer, then returns t4.y_2.a.
 */
package app.wallet3;

public final class ContentLambda2 implements H4.e_2 {
    public final int $$changed;
    public final H4.c_2 $onAction;
    public final H4.a_2 $onDone;
    public final NativeField $state;

    public ContentLambda2(NativeField nativeField, H4.a_2 onDone, H4.c_2 actionHandler, int i) {
        this.$state = nativeField;
        this.$onDone = onDone;
        this.$onAction = actionHandler;
        this.$$changed = i;
    }

    @Override
    public final java.lang.Object h(java.lang.Object obj, java.lang.Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        ((Number) obj2).intValue();
        // The stored $$changed value gets its lowest bit set before passing through O.b_2.u; for
        // example 4 becomes 5 and 5 stays 5.
        int updateChangedFlags = O.b_2.u(this.$$changed | 1);
        MarketScreens.OptionsField(this.$state, this.$onDone, this.$onAction, composer, updateChangedFlags);
        return t4.y_2.a;
    }
}
