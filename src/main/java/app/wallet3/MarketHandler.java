package app.wallet3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Semantics of a network chip (kind 18): it is described by the network's full name, which the
 * chip may show shortened.
 */
public final class MarketHandler implements H4.c_2 {
    public final int kind;
    public final Network2 network;

    public MarketHandler(int kind, Network2 network) {
        this.kind = kind;
        this.network = network;
    }

    @Override
    public final Object i(Object receiver) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, network.label);
        return t4.y_2.a;
    }
}
