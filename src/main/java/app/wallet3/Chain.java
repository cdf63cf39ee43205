package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The chains orders and trades are prepared on, by wire value. */
public enum Chain {
    SOLANA("solana"),
    ETHEREUM("ethereum"),
    ROBINHOOD("robinhood");

    public static final EnumEntries<Chain> entries = EnumEntriesKt.enumEntries(values());
    public final String value;

    Chain(String value) {
        this.value = value;
    }

    public String getWire() {
        return this.value;
    }

    public String getWireValue() {
        return this.value;
    }
}
