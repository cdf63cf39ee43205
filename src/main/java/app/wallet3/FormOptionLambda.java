/*
 * Recomposition callback for MarketScreens.NativeLoginDialog that replays the captured form,
 * flags, change handler, changed bits and mask with the composer it is handed.
 */
package app.wallet3;

import H4.Function1;
import H4.Function2;
import t4.Unit;

public final class FormOptionLambda implements Function2 {
    public final NativeForm form;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean readOnly;
    public final boolean visible;
    public final int changed;
    public final int mask;

    public FormOptionLambda(NativeForm form, boolean enabled, Function1 onChange, boolean readOnly, boolean visible, int changed, int mask) {
        this.form = form;
        this.enabled = enabled;
        this.onChange = onChange;
        this.readOnly = readOnly;
        this.visible = visible;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Only the composer is read from the arguments, and the second argument just has its type
        // touched.
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit set before O.b_2.u, so 6 becomes 7, while mask goes through
        // exactly as captured.
        MarketScreens.NativeLoginDialog(this.form, this.enabled, this.onChange, this.readOnly, this.visible, composer, O.b_2.u(this.changed | 1), this.mask);
        return Unit.a;
    }
}
