/*
 * Names the kinds of prepared trade, each with the string it carries on the wire; getWire and
 * getWireValue both return that same string, so ATOMIC_CYCLE gives "atomic-arbitrage".
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** What a prepared trade does, by wire value. */
public enum OrderKind {
    SPOT("spot"),
    APPROVAL("approval"),
    ATOMIC_CYCLE("atomic-arbitrage");

    public static final EnumEntries<OrderKind> entries = EnumEntriesKt.enumEntries(values());
    public final String value;

    OrderKind(String value) {
        this.value = value;
    }

    public String getWire() {
        return this.value;
    }

    public String getWireValue() {
        return this.value;
    }
}
