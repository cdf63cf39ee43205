/*
 * Names four venues, each with one lowercase id that getKey and getValue both return; registry is
 * the same list as entries, in declaration order.
 */
package app.wallet3;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The liquidity venues, in the order their activity paths rely on. */
public enum Chain2 {
    SOLANA("solana"),
    ETHEREUM("ethereum"),
    ROBINHOOD("robinhood"),
    NEAR("near");

    public static final EnumEntries<Chain2> entries = EnumEntriesKt.enumEntries(values());
    public static final List<Chain2> registry = entries;
    public final String id;

    Chain2(String id) {
        this.id = id;
    }

    public String getKey() {
        return this.id;
    }

    public String getValue() {
        return this.id;
    }
}
