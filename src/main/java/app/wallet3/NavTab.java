package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The terminal's pages, in the order the page router and the tab bar rely on. */
public enum NavTab {
    Markets("Markets"),
    Trade("Trade"),
    Arbitrage("Arbitrage"),
    Rwa("RWA"),
    Wallets("Wallets"),
    Rewards("Rewards"),
    Activity("Activity"),
    Alerts("Alerts"),
    More("More"),
    Tool("Tool");

    public static final EnumEntries<NavTab> entries = EnumEntriesKt.enumEntries(values());
    public final String label;

    NavTab(String label) {
        this.label = label;
    }

    public String getTitle() {
        return this.label;
    }
}
