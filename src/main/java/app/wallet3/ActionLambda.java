package app.wallet3;

/**
 * variant 0 draws MarketIcon and any other variant draws NetworkBadge, both with the same network
 * and modifier. o2 must be an Integer, and its value is never used.
 */
public final class ActionLambda implements H4.e_2 {
    public final int variant;
    public final Network2 network;
    public final a0.p_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionLambda(Network2 network,
                        a0.p_2 modifier,
                        int changedFlags,
                        int defaultFlags,
                        int variant) {
        this.variant = variant;
        this.network = network;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        int variant = this.variant;
        O.o_2 composer = (O.o_2) o1;
        ((Integer) o2).getClass();
        switch (variant) {
            case 0:
                {
                    int changed = O.b_2.u(changedFlags | 1);
                    a0.p_2 modifier = this.modifier;
                    int defaults = this.defaultFlags;
                    MarketScreens.MarketIcon(network, modifier, composer, changed, defaults);
                    return t4.y_2.a;
                }
            default:
                {
                    int changed = O.b_2.u(changedFlags | 1);
                    a0.p_2 modifier = this.modifier;
                    int defaults = this.defaultFlags;
                    MarketScreens.NetworkBadge(network, modifier, composer, changed, defaults);
                    return t4.y_2.a;
                }
        }
    }
}
