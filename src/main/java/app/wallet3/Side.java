/*
 * Order sides, each holding the lower-case string sent on the wire; getWire and getWireValue both
 * return that same string.
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The side of an order, by wire value. */
public enum Side {
    BUY("buy"),
    SELL("sell");

    public static final EnumEntries<Side> entries = EnumEntriesKt.enumEntries(values());
    public final String value;

    Side(String value) {
        this.value = value;
    }

    public String getWire() {
        return this.value;
    }

    public String getWireValue() {
        return this.value;
    }
}
