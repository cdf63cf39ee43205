/*
 * Emits home-screen content from the single callback g, where the kind fixed at construction picks
 * one of ten branches. Kinds 0, 1, 2 and 6 render the same network selector; 3 and 5 render search
 * bars with different hints; 7 renders a row of three quick-action buttons; 8 renders the
 * wallet-list header; any other kind, including the 9 set by the two-argument constructor, renders
 * a row of two action buttons. All of these take a lazy-item scope as the first argument. Kind 4
 * instead takes scaffold padding and builds two nested boxes whose content is chosen by
 * state.page. Each branch reads state, passes navigator down, and keeps click handlers stored in
 * the composer, building new ones only when navigator changes or nothing is stored yet.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Composable content for the home screen: lazy list items and the page body.
 * {@code kind} selects which piece of content is emitted.
 */
public final class HomeListItems implements H4.f {
    /**
     * Chooses the branch in g. Values 0 to 8 have their own cases, and any other value, negatives
     * included, falls to the default two-button row.
     */
    public final int kind;
    /**
     * Passed unchanged to every child screen, and wrapped by each NavigationClickHandler created
     * in g.
     */
    public final H4.c_2 navigator;
    /**
     * Read on every call to g rather than copied, so each recomposition sees the fields of
     * whatever UiState instance this object was built with.
     */
    public final UiState state;

    /**
     * The argument order (state, handler, kind) differs from the other constructor. Swapping the
     * two constructors at a call site changes which branch runs.
     */
    public HomeListItems(UiState uiState, H4.c_2 actionHandler, int kind) {
        this.kind = kind;
        this.state = uiState;
        this.navigator = actionHandler;
    }

    public HomeListItems(H4.c_2 actionHandler, UiState uiState) {
        // 9 has no case of its own in g, so this constructor always produces the default branch:
        // the row of two action buttons.
        this.kind = 9;
        this.navigator = actionHandler;
        this.state = uiState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // Sentinel compared by identity against the value read from the composer with H(). A match
        // means no handler has been stored yet for that slot.
        Object empty = O.k_2.a;
        final H4.c_2 navigator = this.navigator;
        final UiState uiState = this.state;
        // Each branch returns this same value. The only other exit is the exception thrown in kind
        // 4 for an unknown page.
        t4.y_2 unitValue = t4.y_2.a;
        // The three arguments change type by branch. Kind 4 expects PaddingValues first, all
        // others a LazyItemScope, so a kind and its caller's argument types must match or the cast
        // fails.
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope auth = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer = (O.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                I4.k_2.e(auth, "$this$item");
                // Mask 17 keeps bits 0 and 4. For example, 16 and 18 both give 16, so if x() is
                // also true, N() runs and nothing new is emitted. A value of 17 or 0 always falls
                // through and renders the selector.
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // The false and the trailing 0, 4 are the same in kinds 0, 1, 2 and 6, so all
                    // four produce identical selectors bound to state.network.
                    MarketScreens.NetworkSelector(uiState.network, navigator, false, composer, 0, 4);
                }
                return unitValue;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope auth2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer2 = (O.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                I4.k_2.e(auth2, "$this$item");
                // Same skip test as kind 0. This case and kind 2 duplicate kind 0 exactly, so a
                // change to the selector call must be repeated in each copy to keep them aligned.
                if ((intValue2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    MarketScreens.NetworkSelector(uiState.network, navigator, false, composer2, 0, 4);
                }
                return unitValue;
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope auth3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer3 = (O.o_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                I4.k_2.e(auth3, "$this$item");
                // Same skip test as kind 0. When content is emitted, the selector receives the
                // same state.network and navigator.
                if ((intValue3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    MarketScreens.NetworkSelector(uiState.network, navigator, false, composer3, 0, 4);
                }
                return unitValue;
            case 3:
                androidx.compose.foundation.lazy.LazyItemScope auth4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer4 = (O.o_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                I4.k_2.e(auth4, "$this$item");
                // When the skip test fails, a box node is opened, filled with the search bar and
                // closed. The V() call here must be matched by the p(true) at the end of the else
                // block.
                if ((intValue4 & 17) == 16 && composer4.x()) {
                    composer4.N();
                } else {
                    // Padded box holding the token search bar
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.Modifier.Companion, 0.0f, 8, 0.0f, 10, 5);
                    // The measure policy, the key hash read next and the local map are captured
                    // before V() opens the node, so they describe the parent position rather than
                    // the new node.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = x.p_2.d(a0.c_2.i, false);
                    int keyHash = composer4.P_3;
                    O.k0_2 localMap = composer4.m();
                    androidx.compose.ui.Modifier boxModifier = a0.a_2.c(composer4, paddedModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer4.V();
                    // O_3 selects between creating the node with the factory and reusing the
                    // existing one via f0(). Either way the setters below then apply policy,
                    // locals and modifier.
                    if (composer4.O_3) {
                        composer4.l(nodeFactory);
                    } else {
                        composer4.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer4, boxPolicy);
                    O.b_2.s(z0.h_2.d, composer4, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                    // The key hash is written only when a node was just created or when the value
                    // stored at H() differs. On a stable recomposition this step does nothing.
                    if (composer4.O_3 || !I4.k_2.a(composer4.H(), keyHash)) {
                        n0.F_2.n(keyHash, composer4, keyHash, setKeyHash);
                    }
                    O.b_2.s(z0.h_2.c, composer4, boxModifier);
                    // The hint differs from kind 5, and this bar sits inside the padded box, while
                    // kind 5 places its bar directly in the item.
                    MarketScreens.SearchBar(uiState.search, "Token contract or mint", navigator, composer4, 48);
                    // Closes the box node opened by V(). Leaving it out would leave the node open
                    // and unbalance every later emission in this list.
                    composer4.p(true);
                }
                return unitValue;
            case 4:
                androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) obj;
                O.o_2 composer5 = (O.o_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                I4.k_2.e(padding, "padding");
                // Adds change bits for padding only when the caller passed none in bits 1 and 2.
                // For example, 0 with g(padding) false gives 2, and with g(padding) true gives 4.
                // A caller value of 6 already carries those bits and is kept.
                int changed = (intValue5 & 6) == 0 ? intValue5 | (composer5.g(padding) ? 4 : 2) : intValue5;
                // Mask 19 keeps bits 0, 1 and 4. For example, 18 (16 plus unchanged 2) equals 18
                // and may skip when x() is true. 20 (16 plus changed 4) gives 16, so the body is
                // rebuilt.
                if ((changed & 19) == 18 && composer5.x()) {
                    composer5.N();
                } else {
                    // Outer box fills the scaffold body, inner box is width-limited and hosts the current page
                    Modifier fillSize = androidx.compose.foundation.layout.c_2.c;
                    // The scaffold padding is applied to the full-size modifier first. The two
                    // wrappers added next then build on a modifier that already carries that
                    // padding.
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.g(fillSize, padding);
                    kotlin.jvm.functions.Function1 inspectorInfo = x.g0_2.a;
                    // The padding object is also handed to the first wrapper, so a change in
                    // padding reaches both this wrapper and the padded modifier above.
                    androidx.compose.ui.Modifier outerModifier = a0.a_2.a(a0.a_2.a(paddedModifier, new E.F0_2(5, padding)), new x.h0_2(3));
                    androidx.compose.ui.layout.MeasurePolicy outerPolicy = x.p_2.d(a0.c_2.j, false);
                    int outerKeyHash = composer5.P_3;
                    O.k0_2 outerLocalMap = composer5.m();
                    androidx.compose.ui.Modifier outerMaterialized = a0.a_2.c(composer5, outerModifier);
                    // The same factory and the same setters, captured once here, are reused for
                    // the inner node. This keeps the outer and inner boxes built the same way.
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer5.V();
                    if (composer5.O_3) {
                        composer5.l(nodeFactory);
                    } else {
                        composer5.f0();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
                    O.b_2.s(setMeasurePolicy, composer5, outerPolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = z0.h_2.d;
                    O.b_2.s(setLocalMap, composer5, outerLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                    if (composer5.O_3 || !I4.k_2.a(composer5.H(), outerKeyHash)) {
                        n0.F_2.n(outerKeyHash, composer5, outerKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
                    O.b_2.s(setModifier, composer5, outerMaterialized);
                    // The width limit comes before fillSize in the chain. The box therefore fills
                    // the available space only up to the limit passed in.
                    androidx.compose.ui.Modifier innerModifier = androidx.compose.foundation.layout.c_2.k(1200).then(fillSize);
                    androidx.compose.ui.layout.MeasurePolicy innerPolicy = x.p_2.d(a0.c_2.i, false);
                    // Read after the outer node is open, so the inner node gets its own key hash
                    // and local map, separate from the outer one.
                    int innerKeyHash = composer5.P_3;
                    O.k0_2 innerLocalMap = composer5.m();
                    androidx.compose.ui.Modifier innerMaterialized = a0.a_2.c(composer5, innerModifier);
                    composer5.V();
                    if (composer5.O_3) {
                        composer5.l(nodeFactory);
                    } else {
                        composer5.f0();
                    }
                    O.b_2.s(setMeasurePolicy, composer5, innerPolicy);
                    O.b_2.s(setLocalMap, composer5, innerLocalMap);
                    if (composer5.O_3 || !I4.k_2.a(composer5.H(), innerKeyHash)) {
                        n0.F_2.n(innerKeyHash, composer5, innerKeyHash, setKeyHash);
                    }
                    O.b_2.s(setModifier, composer5, innerMaterialized);
                    // Each page ordinal from 0 to 9 maps to one screen. Adding a value to the page
                    // enum without a case here reaches the default branch and throws.
                    switch (uiState.page.ordinal()) {
                        case 0:
                            // Each case opens S with its own constant key and closes it with
                            // p(false) before the break, so one balanced group holds the chosen
                            // screen.
                            composer5.S(-527749995);
                            MarketScreens.SummaryCard(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 1:
                            composer5.S(-527747597);
                            MarketScreens.TradeForm(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 2:
                            composer5.S(-527745129);
                            MarketScreens.EmailSettings(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 3:
                            composer5.S(-527742735);
                            MarketScreens.ToolList(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 4:
                            composer5.S(-527740395);
                            MarketScreens.ToolGrid(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 5:
                            composer5.S(-527737946);
                            // Unlike the other pages, this one receives neither state nor
                            // navigator, so it renders the same content whatever the state holds.
                            MarketScreens.RewardsComingSoon(0, composer5);
                            composer5.p(false);
                            break;
                        case 6:
                            composer5.S(-527735914);
                            MarketScreens.ChannelSettings(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 7:
                            composer5.S(-527733452);
                            MarketScreens.TelegramSettings(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 8:
                            composer5.S(-527731118);
                            MarketScreens.InfoPanel(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        case 9:
                            composer5.S(-527728846);
                            MarketScreens.SettingsPanel(uiState, navigator, composer5, 0);
                            composer5.p(false);
                            break;
                        default:
                            // The group is opened and closed before the throw so the open and
                            // close calls stay paired even on this failing path.
                            composer5.S(-527751357);
                            composer5.p(false);
                            throw new F0.e_2(0);
                    }
                    // The first p(true) closes the inner box from the V() after the width limit,
                    // and the second closes the outer box. Both are needed because two nodes were
                    // opened.
                    composer5.p(true);
                    composer5.p(true);
                }
                return unitValue;
            case 5:
                androidx.compose.foundation.lazy.LazyItemScope auth5 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer7 = (O.o_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                I4.k_2.e(auth5, "$this$item");
                // Same skip test as the other lazy items. When content is emitted, the search bar
                // sits directly in the item with no wrapping box, unlike kind 3.
                if ((intValue6 & 17) == 16 && composer7.x()) {
                    composer7.N();
                } else {
                    MarketScreens.SearchBar(uiState.search, "Search asset or symbol", navigator, composer7, 48);
                }
                return unitValue;
            case 6:
                androidx.compose.foundation.lazy.LazyItemScope auth6 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer8 = (O.o_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                I4.k_2.e(auth6, "$this$item");
                // Duplicate of kind 0. The selector is again bound to state.network with the same
                // fixed flags.
                if ((intValue7 & 17) == 16 && composer8.x()) {
                    composer8.N();
                } else {
                    MarketScreens.NetworkSelector(uiState.network, navigator, false, composer8, 0, 4);
                }
                return unitValue;
            case 7:
                androidx.compose.foundation.lazy.LazyItemScope auth7 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer9 = (O.o_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                I4.k_2.e(auth7, "$this$item");
                // When content is emitted, one row is opened and each of the three buttons is
                // added in order, followed by a single p(true) that closes the row.
                if ((intValue8 & 17) == 16 && composer9.x()) {
                    composer9.N();
                } else {
                    // Row of quick actions, each taking an equal share of the width
                    androidx.compose.ui.Modifier baseModifier = androidx.compose.ui.Modifier.Companion;
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.foundation.layout.Arrangement.Horizontal defaultArrangement = x.l_2.a;
                    // This policy combines a spacing object built from 8 with the vertical
                    // alignment a0.c_2.r. Kind 8 uses x.l_2.a with a0.c_2.s instead.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(8), a0.c_2.r, composer9, 6);
                    int keyHash = composer9.P_3;
                    O.k0_2 localMap = composer9.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer9, fillWidth);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer9.V();
                    if (composer9.O_3) {
                        composer9.l(nodeFactory);
                    } else {
                        composer9.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer9, rowPolicy);
                    O.b_2.s(z0.h_2.d, composer9, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                    if (composer9.O_3 || !I4.k_2.a(composer9.H(), keyHash)) {
                        n0.F_2.n(keyHash, composer9, keyHash, setKeyHash);
                    }
                    O.b_2.s(z0.h_2.c, composer9, rowModifier);
                    // All three buttons get weight 1.0 with fill true. The row width after spacing
                    // is therefore split 1:1:1, and changing one weight to 2.0 would give that
                    // button half.
                    androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    androidx.compose.ui.graphics.vector.ImageVector transferIcon = K4.a_2.Y();
                    // Transfer is disabled only while a submission is running. Wallet status does
                    // not affect it.
                    boolean transferEnabled = !uiState.submitting;
                    androidx.compose.ui.Modifier transferModifier = rowScope.weight(baseModifier, 1.0f, true);
                    // The handler is read from the composer and rebuilt only when g(navigator)
                    // reports a change or the stored value is still the empty sentinel. c0 stores
                    // the new one for the next pass.
                    composer9.S(5004770);
                    boolean transferChanged = composer9.g(navigator);
                    Object transferHandler = composer9.H();
                    if (transferChanged || transferHandler == empty) {
                        // Each button wraps the same navigator with a different code: 15, 16 and
                        // 17 in this row, 18 in the header, and 19 and 20 in the default row.
                        transferHandler = new NavigationClickHandler(navigator, 15);
                        composer9.c0(transferHandler);
                    }
                    H4.a_2 transferClick = (H4.a_2) transferHandler;
                    composer9.p(false);
                    MarketScreens.QuickActionButton("Transfer", transferIcon, transferEnabled, transferModifier, transferClick, composer9, 6);
                    androidx.compose.ui.graphics.vector.ImageVector historyIcon = r0.c_2.D();
                    androidx.compose.ui.Modifier historyModifier = rowScope.weight(baseModifier, 1.0f, true);
                    composer9.S(5004770);
                    boolean historyChanged = composer9.g(navigator);
                    Object historyHandler = composer9.H();
                    if (historyChanged || historyHandler == empty) {
                        historyHandler = new NavigationClickHandler(navigator, 16);
                        composer9.c0(historyHandler);
                    }
                    H4.a_2 historyClick = (H4.a_2) historyHandler;
                    composer9.p(false);
                    // History is passed a literal true, so unlike the other two buttons it stays
                    // enabled during submission and while the wallet is busy.
                    MarketScreens.QuickActionButton("History", historyIcon, true, historyModifier, historyClick, composer9, 390);
                    androidx.compose.ui.graphics.vector.ImageVector newWalletIcon = a.a_2.q();
                    WalletStatus walletStatus = uiState.walletStatus;
                    // New wallet needs all three conditions. For example, ready true and busy
                    // false still gives disabled while submitting is true.
                    boolean newWalletEnabled = walletStatus.ready && !walletStatus.busy && !uiState.submitting;
                    androidx.compose.ui.Modifier newWalletModifier = rowScope.weight(baseModifier, 1.0f, true);
                    composer9.S(5004770);
                    boolean newWalletChanged = composer9.g(navigator);
                    Object newWalletHandler = composer9.H();
                    if (newWalletChanged || newWalletHandler == empty) {
                        newWalletHandler = new NavigationClickHandler(navigator, 17);
                        composer9.c0(newWalletHandler);
                    }
                    H4.a_2 newWalletClick = (H4.a_2) newWalletHandler;
                    composer9.p(false);
                    MarketScreens.QuickActionButton("New wallet", newWalletIcon, newWalletEnabled, newWalletModifier, newWalletClick, composer9, 6);
                    composer9.p(true);
                }
                return unitValue;
            case 8:
                androidx.compose.foundation.lazy.LazyItemScope auth8 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer10 = (O.o_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                I4.k_2.e(auth8, "$this$item");
                // When content is emitted, the row holds a text title and an icon button, with the
                // text first so the button ends up after it.
                if ((intValue9 & 17) == 16 && composer10.x()) {
                    composer10.N();
                } else {
                    // Header row: wallet list title followed by an icon button
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = a0.c_2.s;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(x.l_2.a, verticalAlignment, composer10, 48);
                    int keyHash = composer10.P_3;
                    O.k0_2 localMap = composer10.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer10, fillWidth);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer10.V();
                    if (composer10.O_3) {
                        composer10.l(nodeFactory);
                    } else {
                        composer10.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer10, rowPolicy);
                    O.b_2.s(z0.h_2.d, composer10, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                    if (composer10.O_3 || !I4.k_2.a(composer10.H(), keyHash)) {
                        n0.F_2.n(keyHash, composer10, keyHash, setKeyHash);
                    }
                    O.b_2.s(z0.h_2.c, composer10, rowModifier);
                    // The title depends only on showArchivedWallets: true shows "All wallets",
                    // false shows "My wallets".
                    String title = uiState.showArchivedWallets ? "All wallets" : "My wallets";
                    long fontSize = D5.l_2.D(14);
                    androidx.compose.ui.text.font.FontWeight fontWeight = O0.t_2.o;
                    if (!(1.0f > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The title carries a weight of 1.0 with fill true, so it takes the width left
                    // after the button and pushes the button to the row's end.
                    L.x1_2.b(title, new LayoutWeightElement(1.0f, true), 0L, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer10, 199680, 0, 131028);
                    // The header's handler is kept the same way as the quick actions, using code
                    // 18, and is rebuilt when navigator changes.
                    composer10.S(5004770);
                    boolean headerChanged = composer10.g(navigator);
                    Object headerHandler = composer10.H();
                    if (headerChanged || headerHandler == empty) {
                        headerHandler = new NavigationClickHandler(navigator, 18);
                        composer10.c0(headerHandler);
                    }
                    H4.a_2 headerClick = (H4.a_2) headerHandler;
                    composer10.p(false);
                    // The button content is built from ScreenLambda(3, uiState) and is wrapped by
                    // W.j_2.d with a fixed key. The click handler is the remembered one above.
                    L.a1_2.e(headerClick, null, false, null, W.j_2.d(890938748, new ScreenLambda(3, uiState), composer10), composer10, 196608, 30);
                    composer10.p(true);
                }
                return unitValue;
            default:
                androidx.compose.foundation.lazy.LazyItemScope auth9 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer11 = (O.o_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                I4.k_2.e(auth9, "$this$item");
                // This branch serves kind 9 and any other kind without a case. Its row uses
                // x.l_2.f with a0.c_2.r, unlike the quick-action row.
                if ((intValue10 & 17) == 16 && composer11.x()) {
                    composer11.N();
                } else {
                    // Row with two action buttons
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(x.l_2.f, a0.c_2.r, composer11, 6);
                    int keyHash = composer11.P_3;
                    O.k0_2 localMap = composer11.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer11, fillWidth);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer11.V();
                    if (composer11.O_3) {
                        composer11.l(nodeFactory);
                    } else {
                        composer11.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer11, rowPolicy);
                    O.b_2.s(z0.h_2.d, composer11, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                    if (composer11.O_3 || !I4.k_2.a(composer11.H(), keyHash)) {
                        n0.F_2.n(keyHash, composer11, keyHash, setKeyHash);
                    }
                    O.b_2.s(z0.h_2.c, composer11, rowModifier);
                    // Two handlers are kept in sequence with codes 19 and 20. Each is guarded by
                    // its own S and p(false) pair, so the order of the two blocks must stay fixed.
                    composer11.S(5004770);
                    boolean primaryChanged = composer11.g(navigator);
                    Object primaryHandler = composer11.H();
                    if (primaryChanged || primaryHandler == empty) {
                        primaryHandler = new NavigationClickHandler(navigator, 19);
                        composer11.c0(primaryHandler);
                    }
                    H4.a_2 primaryClick = (H4.a_2) primaryHandler;
                    composer11.p(false);
                    // The primary button is disabled while submitting, and also whenever the
                    // selected network is Network2.Near, whatever the wallet status.
                    boolean primaryEnabled = !uiState.submitting && uiState.network != Network2.Near;
                    // The label content is a prebuilt cached lambda rather than one created here,
                    // so no new content object is made on each pass.
                    L.a1_2.g(primaryClick, null, primaryEnabled, null, null, null, LambdaCache.cachedLambda20, composer11, 805306368, 506);
                    composer11.S(5004770);
                    boolean secondaryChanged = composer11.g(navigator);
                    Object secondaryHandler = composer11.H();
                    if (secondaryChanged || secondaryHandler == empty) {
                        secondaryHandler = new NavigationClickHandler(navigator, 20);
                        composer11.c0(secondaryHandler);
                    }
                    H4.a_2 secondaryClick = (H4.a_2) secondaryHandler;
                    composer11.p(false);
                    // The secondary button ignores the network and wallet readiness. It is
                    // disabled only while the wallet is busy or a submission is running.
                    boolean secondaryEnabled = !uiState.walletStatus.busy && !uiState.submitting;
                    L.a1_2.g(secondaryClick, null, secondaryEnabled, null, null, null, LambdaCache.cachedLambda21, composer11, 805306368, 506);
                    // Closes the row opened by V() in this branch. It must come after both buttons
                    // so they are emitted as the row's children.
                    composer11.p(true);
                }
                return unitValue;
        }
    }
}
