package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The networks the terminal shows, in the order its selector and its chain mapping rely on. */
public enum Network2 {
    Solana("solana", "Solana"),
    Ethereum("ethereum", "Ethereum"),
    Robinhood("robinhood", "Robinhood"),
    Near("near", "NEAR");

    public static final EnumEntries<Network2> entries = EnumEntriesKt.enumEntries(values());
    public final String value;
    public final String label;

    Network2(String value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Whether a wallet the service lists under the chain acts on this network: one of its own, or,
     * for Ethereum or Robinhood, any ethereum or robinhood wallet (the service's ownership rule).
     */
    public boolean acceptsWallet(String chain) {
        return value.equals(chain) || (this == Ethereum || this == Robinhood) && (chain.equals("ethereum") || chain.equals("robinhood"));
    }

    public String getDisplayName() {
        return this.label;
    }

    public String getInfo() {
        return this.label;
    }
}
