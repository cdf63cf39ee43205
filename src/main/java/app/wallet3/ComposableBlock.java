/*
 * Supplies fixed pieces of composable content through one Function3 class. Each shared instance
 * holds an index, and invoke switches on that index to emit a single label, section header,
 * empty-state message or border-coloured call. Every branch runs the same steps in order. It casts
 * the three untyped arguments and null-checks the receiver. It then either skips the group or
 * emits its content, and returns Unit.INSTANCE. Nothing is stored between calls apart from the
 * index, so one instance can be handed to any number of call sites.
 */
package app.wallet3;

import H4.Function3;
import I4.Intrinsics;
import O.Composer;
import t4.Unit;

/**
 * Button labels and lazy list items as composable content, selected by {@link #index}.
 */
public final class ComposableBlock implements Function3 {
    /**
     * Twenty-seven shared instances cover indices 0 to 26, one per content slot. Callers are
     * expected to reuse these constants rather than construct new ones, because equality is not
     * overridden and two instances with the same index are distinct objects.
     */
    public static final ComposableBlock ViewReceiptButton = new ComposableBlock(0);
    public static final ComposableBlock RwaAssetsText = new ComposableBlock(1);
    public static final ComposableBlock RoutesHeader = new ComposableBlock(2);
    public static final ComposableBlock ViewRoutesButton = new ComposableBlock(3);
    public static final ComposableBlock NoAssetsMessage = new ComposableBlock(4);
    public static final ComposableBlock NoPoolsMessage = new ComposableBlock(5);
    public static final ComposableBlock ManageButton = new ComposableBlock(6);
    /**
     * CancelButton and CancelDialogButton (index 14) reach branches with identical bodies, both
     * passing "Cancel" with the same arguments. A change to one label does not carry over to the
     * other.
     */
    public static final ComposableBlock CancelButton = new ComposableBlock(7);
    public static final ComposableBlock NoVerifiedMessage = new ComposableBlock(8);
    public static final ComposableBlock CheckTransactionButton = new ComposableBlock(9);
    public static final ComposableBlock SignOutButton = new ComposableBlock(10);
    public static final ComposableBlock NoTransactionsMessage = new ComposableBlock(11);
    public static final ComposableBlock ImportSecurelyButton = new ComposableBlock(12);
    /**
     * Unlike its neighbours, index 13 expects a LazyItemScope receiver, so it can only be used
     * where a lazy list item is built, not inside a button row.
     */
    public static final ComposableBlock DividerSpacer = new ComposableBlock(13);
    public static final ComposableBlock CancelDialogButton = new ComposableBlock(14);
    public static final ComposableBlock ReceiptsHeader = new ComposableBlock(15);
    public static final ComposableBlock LoadMorePoolsButton = new ComposableBlock(16);
    public static final ComposableBlock LoadMoreActivityButton = new ComposableBlock(17);
    public static final ComposableBlock CloseButton = new ComposableBlock(18);
    public static final ComposableBlock DifferentEmailButton = new ComposableBlock(19);
    public static final ComposableBlock MarketsButton = new ComposableBlock(20);
    public static final ComposableBlock AccountSettingsButton = new ComposableBlock(21);
    public static final ComposableBlock ReviewOpportunityButton = new ComposableBlock(22);
    public static final ComposableBlock SignInToTradeButton = new ComposableBlock(23);
    public static final ComposableBlock CopyButton = new ComposableBlock(24);
    public static final ComposableBlock ExportButton = new ComposableBlock(25);
    /**
     * Index 26 has no case of its own and is served by the default branch of invoke.
     */
    public static final ComposableBlock FreshRoutesHeader = new ComposableBlock(26);
    /**
     * Selects the branch in invoke. Values 0 to 25 have explicit cases; every other value,
     * including 26, negatives or anything past 26, lands in the default branch and emits the
     * "Fresh routes and execution costs" header.
     */
    public final int index;

    /**
     * No range check is made here; an out-of-range index only shows up later as default-branch
     * content.
     */
    public ComposableBlock(int index) {
        this.index = index;
    }

    /**
     * The receiver's required type depends on the index: a RowScope for button branches and a
     * LazyItemScope for item branches. Passing the other kind fails with a ClassCastException
     * before anything is emitted. changedFlags must be a Number, since it is unboxed with
     * intValue.
     */
    @Override
    public final Object invoke(Object receiver, Object composerIn, Object changedFlags) {
        // Each case declares its own scope, composer and changed locals inside braces, so the
        // repeated names do not clash between branches.
        switch (this.index) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                // The receiver is only checked for null and never read afterwards. The message
                // string names the scope the caller is expected to provide.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Skipping needs both conditions. For example, changed = 16 gives 16 & 17 = 16, so
                // the group is skipped if the composer is skipping. changed = 17 gives 17, and
                // changed = 0 gives 0, so the text is emitted again either way.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the label varies in this argument list. Cases 3, 7, 9, 14, 16, 17, 18,
                    // 22 and 23 pass the same nulls, zeros, false and trailing integers with their
                    // own strings.
                    L.x1_2.b("View receipt", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                // Both the skip path and the emit path return Unit.INSTANCE, so callers never see
                // a different result.
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Fills the third slot with MarketScreens.secondaryTextColor and the fourth
                    // with D5.l_2.D(12), and the trailing integers differ from case 0. Cases 10,
                    // 20 and 21 fill the same two slots with the same integers, so a new variant
                    // filling these slots should copy them together.
                    L.x1_2.b("RWA assets", null, MarketScreens.secondaryTextColor, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Item branches pass the header text and the composer to
                    // MarketScreens.SectionHeader with the integer 6. Case 15 and the default
                    // branch follow the same shape.
                    MarketScreens.SectionHeader("Official issuer products and available routes", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("View routes", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Empty-state branches pass a title, a body and the composer to
                    // MarketScreens.EmptyState with the integer 54. Cases 5, 8 and 11 differ only
                    // in their two strings.
                    MarketScreens.EmptyState("No assets to show", "Refresh the catalogue to check current issuer and network availability.", composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The body text tells the user that a missing quote is not a zero price.
                    MarketScreens.EmptyState("No pools to show", "Refresh the market list or choose another network. A missing quote is not a zero price.", composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Fills only the fourth slot, here with D5.l_2.D(11), and uses its own pair of
                    // trailing integers. Cases 12, 19, 24 and 25 use the same pair with D(11) or
                    // D(12).
                    L.x1_2.b("Manage", null, 0L, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Explains that a price difference needs an executable route and a fresh cost
                    // check before it can be traded.
                    MarketScreens.EmptyState("No verified opportunities", "A displayed price difference needs an executable route and a fresh cost check before it can become a trade.", composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Check transaction", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same slot pattern as case 1, but it passes MarketScreens.textColor instead
                    // of the secondary colour.
                    L.x1_2.b("Sign out", null, MarketScreens.textColor, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shown where the transaction list is empty; the body says history appears
                    // after an order or transfer is prepared.
                    MarketScreens.EmptyState("No transactions to show", "Your account history appears here after an order or transfer is prepared.", composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Import securely", null, 0L, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch calls L.a1_2.d instead of showing text. It passes a modifier
                    // built from Modifier.Companion, the value 0.0f and MarketScreens.borderColor,
                    // with the integers 390 and 2.
                    L.a1_2.d(androidx.compose.foundation.layout.b_2.j(androidx.compose.ui.Modifier.Companion, 0.0f, 6, 1), 0.0f, MarketScreens.borderColor, composer, 390, 2);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same body as case 7; see the note on CancelDialogButton.
                    L.x1_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Header text for the receipts and pending-transactions section.
                    MarketScreens.SectionHeader("Receipts and pending transactions", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 16 and 17 both expect an OutlinedButton row scope and differ only in
                    // their labels.
                    L.x1_2.b("Load more pools", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Load more activity", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same slot pattern as case 6, with the size argument D(12) instead of D(11).
                    L.x1_2.b("Use a different email", null, 0L, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same slot pattern as case 1, but the size argument is D(11) rather than
                    // D(12).
                    L.x1_2.b("Markets", null, MarketScreens.secondaryTextColor, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Account settings", null, MarketScreens.secondaryTextColor, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                // Cases 22 and 23 name Button rather than TextButton or OutlinedButton in their
                // null-check message.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Review opportunity", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Sign in to trade", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Copy", null, 0L, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b("Export", null, 0L, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Catches index 26 and any value not listed above. A mistyped index therefore shows
            // this header instead of raising an error.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                Composer composer = (Composer) composerIn;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MarketScreens.SectionHeader("Fresh routes and execution costs", composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
