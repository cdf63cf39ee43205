/*
 * Lists the chains amounts are sent on, each with its wire id, the decimal places of its smallest
 * unit, a per-transfer maximum in whole units and its display symbol.
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The chains funds move on: wire id, native decimals, the largest amount one transfer takes, and symbol. */
public enum Asset {
    SOLANA("solana", 9, "1000000", "SOL"),
    ETHEREUM("ethereum", 18, "1000000", "ETH"),
    ROBINHOOD("robinhood", 18, "1000000", "ETH"),
    NEAR("near", 24, "1000000", "NEAR");

    public static final EnumEntries<Asset> entries = EnumEntriesKt.enumEntries(values());
    public final String id;
    public final int decimals;
    /**
     * Whole units as a decimal string; parseAmountToUnits shifts it by decimals and accepts
     * amounts up to and including it.
     */
    public final String max;
    public final String symbol;

    Asset(String id, int decimals, String max, String symbol) {
        this.id = id;
        this.decimals = decimals;
        this.max = max;
        this.symbol = symbol;
    }

    public String getKey() {
        return this.id;
    }

    public boolean isEvm() {
        return this == ETHEREUM || this == ROBINHOOD;
    }

    public static Asset findNetwork(String id) {
        return NetworkLookupKt.findNetwork(id);
    }
}
