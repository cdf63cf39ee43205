/*
 * Compose content block with two modes, chosen by the constructor that was used. Mode 0 runs in a
 * TopAppBar row scope: it keeps a NavigationClickHandler built from the stored handler and passes
 * it, with !inProgress, to L.a1_2.e. Mode 1 runs in a Button row scope and passes a label string
 * to L.x1_2.b. target holds either the handler or the Review, and g casts it according to variant.
 */
package app.wallet3;

public final class ConfirmButtonContent implements H4.f {
    public final int variant;
    /**
     * Holds an H4.c_2 in mode 0 or a Review in mode 1, so the cast in g works only while variant
     * matches the constructor that set this field.
     */
    public final Object target;
    public final boolean inProgress;

    public ConfirmButtonContent(H4.c_2 actionHandler, boolean inProgress) {
        this.variant = 0;
        this.target = actionHandler;
        this.inProgress = inProgress;
    }

    /**
     * The parameter order is reversed from the other constructor; the two constructors are told
     * apart by the types of their arguments.
     */
    public ConfirmButtonContent(boolean inProgress, Review review) {
        this.variant = 1;
        this.inProgress = inProgress;
        this.target = review;
    }

    @Override
    public final Object g(Object scope, Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.RowScope $this$TopAppBar = (androidx.compose.foundation.layout.RowScope) scope;
                O.o_2 $composer = (O.o_2) composer;
                int changed = ((Number) changedFlags).intValue();
                I4.k_2.e($this$TopAppBar, "$this$TopAppBar");
                // The body runs unless the bits masked by 17 equal exactly 16 and x() is true. For
                // example, changed 17 gives 17, so the body runs; changed 16 leaves the outcome to
                // x(), and otherwise N() is called.
                if ((changed & 17) != 16 || !$composer.x()) {
                    $composer.S(5004770);
                    H4.c_2 actionHandler = (H4.c_2) this.target;
                    boolean callbackChanged = $composer.g(actionHandler);
                    Object it = $composer.H();
                    // Remember the click handler until the callback changes.
                    if (callbackChanged || it == O.k_2.a) {
                        it = new NavigationClickHandler(actionHandler, 5);
                        $composer.c0(it);
                    }
                    $composer.p(false);
                    L.a1_2.e((H4.a_2) it, null, !this.inProgress, null, LambdaCache.cachedLambda35, $composer, 196608, 26);
                } else {
                    $composer.N();
                }
                return t4.y_2.a;
            default:
                androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope) scope;
                O.o_2 $composer2 = (O.o_2) composer;
                int changed2 = ((Number) changedFlags).intValue();
                I4.k_2.e($this$Button, "$this$Button");
                if ((changed2 & 17) != 16 || !$composer2.x()) {
                    // While inProgress, the text is "Confirming…" and target is never cast or
                    // read; otherwise the Review's confirmLabel is shown.
                    L.x1_2.b(this.inProgress ? "Confirming…" : ((Review) this.target).confirmLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 131070);
                } else {
                    $composer2.N();
                }
                return t4.y_2.a;
        }
    }
}
