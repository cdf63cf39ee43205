/*
 * Lists the trade form's order kinds, each with its display label; entries keeps declaration
 * order, and UiState defaults to the first, Market.
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The kinds of order the trade form offers. */
public enum TradeMode {
    Market("Market"),
    Limit("Limit"),
    Bracket("Bracket"),
    Profit("Take profit"),
    TakeProfitStopLoss("TP / SL"),
    Arbitrage("Arbitrage");

    public static final EnumEntries<TradeMode> entries = EnumEntriesKt.enumEntries(values());
    public final String label;

    TradeMode(String label) {
        this.label = label;
    }
}
