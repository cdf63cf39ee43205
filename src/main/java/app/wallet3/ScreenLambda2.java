/*
 * Deferred composable call that draws one of two screen parts from the same stored fields. Variant
 * 0 casts target to UiState and calls OrderForm. Any other variant casts target to Network2 and
 * calls NetworkSelector. Each call gets onAction, enabled and the default flags as stored, along
 * with the composer from o1.
 */
package app.wallet3;

public final class ScreenLambda2 implements H4.e_2 {
    public final int variant;
    public final Object target;
    public final H4.c_2 onAction;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenLambda2(Object target, H4.c_2 onAction, boolean enabled, int changedFlags, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.target = target;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    O.o_2 composer = (O.o_2) o1;
                    ((Integer) o2).getClass();
                    // Bit 0 is forced on before the value goes to O.b_2.u; for example,
                    // changedFlags 4 is passed as 5.
                    int changed = O.b_2.u(changedFlags | 1);
                    boolean enabled = this.enabled;
                    int defaults = this.defaultFlags;
                    MarketScreens.OrderForm((UiState) target, onAction, enabled, composer, changed, defaults);
                    return t4.y_2.a;
                }
            default:
                {
                    O.o_2 composer = (O.o_2) o1;
                    ((Integer) o2).getClass();
                    int changed = O.b_2.u(changedFlags | 1);
                    boolean enabled = this.enabled;
                    int defaults = this.defaultFlags;
                    // A target that is not a Network2 fails this cast, so variant must match the
                    // target type chosen at construction.
                    MarketScreens.NetworkSelector((Network2) target, onAction, enabled, composer, changed, defaults);
                    return t4.y_2.a;
                }
        }
    }
}
