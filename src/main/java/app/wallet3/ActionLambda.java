/*
 * Packs one of two kinds of deferred call into a single object. The first is a composable call
 * through h that draws a network with a modifier and flags. The second is a no-argument click
 * through b that sends an event to a stored handler. The first constructor fills only the drawing
 * fields and sets clickKind to -1. The other two constructors fill only clickKind, handler and
 * payload, and leave network and modifier null. Callers must use the method that matches the
 * constructor they used.
 */
package app.wallet3;

/**
 * variant 0 draws MarketIcon and any other variant draws NetworkBadge, both with the same network
 * and modifier. o2 must be an Integer, and its value is never used.
 * Made with a click kind it is a click instead: 2 disconnects Telegram, 3 connects it, 5 selects
 * the network it holds, 6 confirms the review it holds.
 */
public final class ActionLambda implements H4.e_2, H4.a_2 {
    public final int variant;
    public final Network2 network;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int clickKind;
    public final kotlin.jvm.functions.Function1 handler;
    public final Object payload;

    public ActionLambda(Network2 network,
                        androidx.compose.ui.Modifier modifier,
                        int changedFlags,
                        int defaultFlags,
                        int variant) {
        this.variant = variant;
        this.network = network;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.clickKind = -1;
        this.handler = null;
        this.payload = null;
    }

    public ActionLambda(int clickKind, kotlin.jvm.functions.Function1 handler, Object payload) {
        this.variant = 0;
        this.network = null;
        this.modifier = null;
        this.changedFlags = 0;
        this.defaultFlags = 0;
        this.clickKind = clickKind;
        this.handler = handler;
        this.payload = payload;
    }

    public ActionLambda(H4.c_2 handler, int clickKind) {
        // Delegates with a null payload. Kinds 2 and 3 build their own event, so they work in this
        // form. Kind 6 needs a Review payload, and kinds that fall to the default hand null to the
        // handler.
        this(clickKind, handler, null);
    }

    @Override
    public final Object h(Object o1, Object o2) {
        int variant = this.variant;
        // o1 must be the composer; a different type fails this cast before anything is drawn.
        O.o_2 composer = (O.o_2) o1;
        ((Integer) o2).getClass();
        switch (variant) {
            case 0:
                {
                    // Bit 0 is forced on before the value goes to O.b_2.u. For example,
                    // changedFlags 6 is passed as 7, and 7 stays 7.
                    int changed = O.b_2.u(changedFlags | 1);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    int defaults = this.defaultFlags;
                    MarketScreens.MarketIcon(network, modifier, composer, changed, defaults);
                    return t4.y_2.a;
                }
            default:
                {
                    int changed = O.b_2.u(changedFlags | 1);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    int defaults = this.defaultFlags;
                    MarketScreens.NetworkBadge(network, modifier, composer, changed, defaults);
                    return t4.y_2.a;
                }
        }
    }

    @Override
    public final Object b() {
        switch (clickKind) {
            case 2:
                return handler.invoke(SecondaryEvent.INSTANCE);
            case 3:
                return handler.invoke(PrimaryEvent.INSTANCE);
            case 6:
                // The cast means payload must be a Review for kind 6. The handler receives a new
                // ConfirmReview built from the review's id, not the Review itself.
                return handler.invoke(new ConfirmReview(((Review) payload).id));
            // Every other kind, including 5, hands the stored payload to the handler unchanged.
            default:
                return handler.invoke(payload);
        }
    }
}
