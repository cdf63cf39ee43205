/*
 * Defines the workspace tools as constants in a fixed order, each with a display title and a
 * one-line description; getLabel and getSubtitle return those two strings, and entries lists every
 * constant in declaration order.
 */
package app.wallet3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The workspace tools. The order is relied on: 2 to 4 open the launch, liquidity and transfer
 * forms, 5, 6, 8 and 9 are the tools whose forms submit.
 */
public enum ToolKind {
    /**
     * Ordinal 0; the indices in the class comment count from here, so inserting, removing or
     * reordering a constant changes which tools open forms or submit.
     */
    Account("Account", "Profile, wallets and watchlist."),
    Rebalance("Rebalance", "Move funds between your wallets."),
    Launch("Launch", "Launch a token on a supported network."),
    /**
     * Ordinal 3, one of the form-opening tools; its title reads Liquidity while the constant is
     * named Deposit.
     */
    Deposit("Liquidity", "Add liquidity to a pool."),
    Cross("Transfers", "Send funds between networks."),
    LiveQuotes("Live quotes", "Compare quotes across routes."),
    IntegrationStatus("Integration status", "Check the services the terminal uses."),
    Documentation("Documentation", "Read the public documentation."),
    IntegrationDebugMenu("Report a bug", "Tell us what went wrong."),
    AskAi("Ask AI", "Ask about markets and your activity."),
    FlashCrash("Flash crash", "Watch sudden price drops."),
    Competition("Competition", "Trading competitions."),
    MarketOutlook("Market outlook", "The broader market picture."),
    ExportData("Export data", "Export your activity."),
    FlashLaunch("Flash launch", "Watch new token launches."),
    ReciprocalNetting("Reciprocal netting", "Net opposite positions."),
    MarketPulse("Market pulse", "What moves the market now."),
    WhaleSwap("Whale swaps", "Large swaps as they happen."),
    OrderFlow("Order flow", "Buy and sell pressure."),
    LiquidityPulse("Liquidity pulse", "Liquidity entering and leaving pools."),
    BurstMonitor("Burst monitor", "Bursts of trading activity."),
    NavigatorAlertsRoutes("Alert routes", "Where alerts are delivered."),
    NavigatorOpportunities("Opportunities", "Opportunities across venues."),
    SafetyCheck("Safety check", "Check a token before trading."),
    SecurityAlerts("Security alerts", "Alerts about risky contracts.");

    /**
     * Built from values(), so its order and indices match ordinal().
     */
    public static final EnumEntries<ToolKind> entries = EnumEntriesKt.enumEntries(values());
    public final String title;
    public final String detail;

    ToolKind(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    /**
     * Returns title as is; getSubtitle likewise returns detail.
     */
    public String getLabel() {
        return this.title;
    }

    public String getSubtitle() {
        return this.detail;
    }
}
