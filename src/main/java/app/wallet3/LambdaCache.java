/*
 * Builds, once when the class loads, a fixed set of RestartableLambda wrappers around stateless
 * ScreenSlotLambda and ComposableBlock constants so that screens can share them. LazyListBuilder
 * passes several of these shared instances to LazyScope.item for fixed headers, dividers and
 * empty-list messages. For content that captures state, it builds fresh wrappers with true as the
 * last argument instead. Every wrapper here takes an int key, a body and false, and no two keys in
 * this class repeat.
 */
package app.wallet3;

import lambdas.RestartableLambda;

/**
 * Holds only static fields, so nothing in it needs an instance.
 */
public abstract class LambdaCache {
    /**
     * Fields are declared in string order (1, 10, 11, ...), while the static block assigns them in
     * numeric order.
     */
    public static final RestartableLambda cachedLambda1;
    public static final RestartableLambda cachedLambda10;
    public static final RestartableLambda cachedLambda11;
    public static final RestartableLambda cachedLambda12;
    public static final RestartableLambda cachedLambda13;
    public static final RestartableLambda cachedLambda14;
    public static final RestartableLambda cachedLambda15;
    public static final RestartableLambda cachedLambda16;
    public static final RestartableLambda cachedLambda17;
    public static final RestartableLambda cachedLambda18;
    public static final RestartableLambda cachedLambda19;
    public static final RestartableLambda cachedLambda2;
    public static final RestartableLambda cachedLambda20;
    public static final RestartableLambda cachedLambda21;
    public static final RestartableLambda cachedLambda22;
    public static final RestartableLambda cachedLambda23;
    public static final RestartableLambda cachedLambda24;
    public static final RestartableLambda cachedLambda25;
    public static final RestartableLambda cachedLambda26;
    public static final RestartableLambda cachedLambda27;
    public static final RestartableLambda cachedLambda28;
    public static final RestartableLambda cachedLambda29;
    public static final RestartableLambda cachedLambda3;
    public static final RestartableLambda cachedLambda30;
    public static final RestartableLambda cachedLambda31;
    public static final RestartableLambda cachedLambda32;
    public static final RestartableLambda cachedLambda33;
    public static final RestartableLambda cachedLambda34;
    public static final RestartableLambda cachedLambda35;
    public static final RestartableLambda cachedLambda36;
    public static final RestartableLambda cachedLambda37;
    public static final RestartableLambda cachedLambda4;
    public static final RestartableLambda cachedLambda5;
    public static final RestartableLambda cachedLambda6;
    public static final RestartableLambda cachedLambda7;
    public static final RestartableLambda cachedLambda8;
    public static final RestartableLambda cachedLambda9;

    static {
        // Every field is static final, so Java requires this block to assign each one exactly
        // once. A field added without an assignment here will not compile.
        ScreenSlotLambda screenSlotLambda = ScreenSlotLambda.lambda2;
        // Wraps ScreenSlotLambda index 2, which draws the close icon described as "Close
        // navigation".
        cachedLambda1 = new RestartableLambda(-1779721660, screenSlotLambda, false);
        ScreenSlotLambda screenSlotLambda2 = ScreenSlotLambda.lambda7;
        // Wraps index 7, which builds the menu icon on first use and labels it "Open navigation".
        cachedLambda2 = new RestartableLambda(14003065, screenSlotLambda2, false);
        ScreenSlotLambda screenSlotLambda3 = ScreenSlotLambda.lambda3;
        // Wraps index 3, the "Ask AI" icon tinted with the accent color.
        cachedLambda3 = new RestartableLambda(-29281976, screenSlotLambda3, false);
        ScreenSlotLambda screenSlotLambda4 = ScreenSlotLambda.lambda8;
        // Wraps index 8, the icon described as "Account and wallets".
        cachedLambda4 = new RestartableLambda(1903186865, screenSlotLambda4, false);
        ScreenSlotLambda screenSlotLambda5 = ScreenSlotLambda.lambda4;
        // Wraps index 4, a decorative icon with no content description; cachedLambda30 (index 11)
        // draws the same icon.
        cachedLambda5 = new RestartableLambda(-299726255, screenSlotLambda5, false);
        ComposableBlock composableBlock = ComposableBlock.RwaAssetsText;
        cachedLambda6 = new RestartableLambda(-1164116423, composableBlock, false);
        ComposableBlock composableBlock2 = ComposableBlock.NoPoolsMessage;
        // LazyListBuilder kind 0 adds this when the pools list is empty and state is not loading.
        cachedLambda7 = new RestartableLambda(-1971336608, composableBlock2, false);
        ComposableBlock composableBlock3 = ComposableBlock.LoadMorePoolsButton;
        new RestartableLambda(1430089997, composableBlock3, false);
        ComposableBlock composableBlock5 = ComposableBlock.MarketsButton;
        cachedLambda8 = new RestartableLambda(1755785522, composableBlock5, false);
        ComposableBlock composableBlock6 = ComposableBlock.SignInToTradeButton;
        cachedLambda9 = new RestartableLambda(2078019529, composableBlock6, false);
        ComposableBlock composableBlock7 = ComposableBlock.FreshRoutesHeader;
        // LazyListBuilder's default branch places this first, before its header block.
        cachedLambda10 = new RestartableLambda(966533024, composableBlock7, false);
        ComposableBlock composableBlock8 = ComposableBlock.NoVerifiedMessage;
        // Empty-list message for the default branch, shown only when verifiedRoutes is empty and
        // not loading.
        cachedLambda11 = new RestartableLambda(-304400882, composableBlock8, false);
        ComposableBlock composableBlock9 = ComposableBlock.ReviewOpportunityButton;
        cachedLambda12 = new RestartableLambda(1929459959, composableBlock9, false);
        ComposableBlock composableBlock10 = ComposableBlock.RoutesHeader;
        // First item of LazyListBuilder kind 2.
        cachedLambda13 = new RestartableLambda(-1187432819, composableBlock10, false);
        ComposableBlock composableBlock11 = ComposableBlock.NoAssetsMessage;
        // Kind 2's empty message, shown when assets is empty and not loading.
        cachedLambda14 = new RestartableLambda(-160614533, composableBlock11, false);
        ComposableBlock composableBlock12 = ComposableBlock.ViewRoutesButton;
        cachedLambda15 = new RestartableLambda(-1218113700, composableBlock12, false);
        ComposableBlock composableBlock13 = ComposableBlock.AccountSettingsButton;
        cachedLambda16 = new RestartableLambda(1903047851, composableBlock13, false);
        ComposableBlock composableBlock14 = ComposableBlock.CopyButton;
        cachedLambda17 = new RestartableLambda(2079316930, composableBlock14, false);
        ComposableBlock composableBlock15 = ComposableBlock.ManageButton;
        cachedLambda18 = new RestartableLambda(-2128706055, composableBlock15, false);
        ComposableBlock composableBlock16 = ComposableBlock.ExportButton;
        cachedLambda19 = new RestartableLambda(31850490, composableBlock16, false);
        ComposableBlock composableBlock17 = ComposableBlock.ImportSecurelyButton;
        cachedLambda20 = new RestartableLambda(-89201991, composableBlock17, false);
        ComposableBlock composableBlock18 = ComposableBlock.SignOutButton;
        cachedLambda21 = new RestartableLambda(-678769950, composableBlock18, false);
        ComposableBlock composableBlock19 = ComposableBlock.ReceiptsHeader;
        // First item of LazyListBuilder kind 1, ahead of its header block.
        cachedLambda22 = new RestartableLambda(1411718344, composableBlock19, false);
        ComposableBlock composableBlock20 = ComposableBlock.NoTransactionsMessage;
        // Kind 1's empty message, shown when transactions is empty and not loading.
        cachedLambda23 = new RestartableLambda(-846036838, composableBlock20, false);
        ComposableBlock composableBlock21 = ComposableBlock.CheckTransactionButton;
        cachedLambda24 = new RestartableLambda(-394369270, composableBlock21, false);
        ComposableBlock composableBlock22 = ComposableBlock.ViewReceiptButton;
        cachedLambda25 = new RestartableLambda(-1107041144, composableBlock22, false);
        ComposableBlock composableBlock23 = ComposableBlock.LoadMoreActivityButton;
        new RestartableLambda(1518972813, composableBlock23, false);
        ScreenSlotLambda screenSlotLambda6 = ScreenSlotLambda.lambda1;
        // Wraps index 1, a box layout node holding one painter icon tinted with the accent color.
        cachedLambda26 = new RestartableLambda(-1379185937, screenSlotLambda6, false);
        ComposableBlock composableBlock24 = ComposableBlock.DividerSpacer;
        // LazyListBuilder kind 3 places this between the primary tab rows and the SecondaryTab
        // rows.
        cachedLambda27 = new RestartableLambda(-99477310, composableBlock24, false);
        ComposableBlock composableBlock25 = ComposableBlock.CloseButton;
        cachedLambda28 = new RestartableLambda(1595984500, composableBlock25, false);
        ScreenSlotLambda screenSlotLambda7 = ScreenSlotLambda.lambda10;
        // Wraps index 10, the plain text "Search options".
        cachedLambda29 = new RestartableLambda(20855137, screenSlotLambda7, false);
        ScreenSlotLambda screenSlotLambda8 = ScreenSlotLambda.lambda11;
        cachedLambda30 = new RestartableLambda(797102691, screenSlotLambda8, false);
        ComposableBlock composableBlock26 = ComposableBlock.CancelDialogButton;
        cachedLambda31 = new RestartableLambda(1386746867, composableBlock26, false);
        ScreenSlotLambda screenSlotLambda9 = ScreenSlotLambda.lambda6;
        // Wraps index 6, which emits no UI at all and only honours the skip check.
        cachedLambda32 = new RestartableLambda(1288861527, screenSlotLambda9, false);
        ComposableBlock composableBlock27 = ComposableBlock.CancelButton;
        cachedLambda33 = new RestartableLambda(-262792968, composableBlock27, false);
        ScreenSlotLambda screenSlotLambda10 = ScreenSlotLambda.lambda0;
        // Wraps index 0, a drawable image placed with its own alignment.
        cachedLambda34 = new RestartableLambda(-1284121582, screenSlotLambda10, false);
        ScreenSlotLambda screenSlotLambda11 = ScreenSlotLambda.lambda9;
        // Wraps index 9, the close icon labelled "Close sign in" and tinted with the muted color.
        cachedLambda35 = new RestartableLambda(1991507492, screenSlotLambda11, false);
        ScreenSlotLambda screenSlotLambda12 = ScreenSlotLambda.lambda5;
        // Wraps index 5, the "Enter your email" text at size 13 in the muted color.
        cachedLambda36 = new RestartableLambda(-362736168, screenSlotLambda12, false);
        ComposableBlock composableBlock28 = ComposableBlock.DifferentEmailButton;
        cachedLambda37 = new RestartableLambda(1642971140, composableBlock28, false);
    }
}
