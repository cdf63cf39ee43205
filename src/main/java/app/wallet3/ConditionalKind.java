/*
 * Maps each conditional order kind to its wire value; getWire and getWireValue return the same
 * string, and PROFIT is sent as "arbitrage", not as its name.
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The kinds of conditional order, by wire value. */
public enum ConditionalKind {
    LIMIT("limit"),
    BRACKET("bracket"),
    PROFIT("arbitrage");

    public static final EnumEntries<ConditionalKind> entries = EnumEntriesKt.enumEntries(values());
    public final String value;

    ConditionalKind(String value) {
        this.value = value;
    }

    public String getWire() {
        return this.value;
    }

    public String getWireValue() {
        return this.value;
    }
}
