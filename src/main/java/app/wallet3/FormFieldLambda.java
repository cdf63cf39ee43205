/*
 * Recomposition callback that redraws MarketScreens.LoginFields with the form, enabled flag,
 * change handler and label captured at construction, using whatever composer it is handed.
 */
package app.wallet3;

import H4.Function1;
import H4.Function2;
import t4.Unit;

public final class FormFieldLambda implements Function2 {
    public final NativeForm form;
    public final boolean enabled;
    public final Function1 onChange;
    public final String label;
    public final int changed;

    public FormFieldLambda(NativeForm nativeForm, boolean enabled, Function1 onChange, String label, int changed) {
        this.form = nativeForm;
        this.enabled = enabled;
        this.onChange = onChange;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The composer comes from the first argument, and the second argument must be an Integer
        // or the cast fails before anything is drawn.
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is always set before it goes through O.b_2.u, so a stored 4 is
        // passed on as 5.
        MarketScreens.LoginFields(this.form, this.enabled, this.onChange, this.label, composer, O.b_2.u(this.changed | 1));
        return Unit.a;
    }
}
