/*
 * Fills a drawer sheet column: a logo row with a header action, a caption, one item per main page,
 * a divider and one item per tool. Each item's click handler is a DispatchAction built from the
 * coroutine scope, drawer state, onSelect and that item's page or tool. The handler is cached in
 * the composer and rebuilt only when one of those inputs changes. The pages list leaves out
 * NavTab.Tool and tools need page == Tool, so the UiState highlights at most one item.
 */
package app.wallet3;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;

import H4.Function0;
import H4.Function1;
import H4.Function3;
import I4.Intrinsics;
import t4.Unit;

/**
 * Drawer body, in this order: a logo row with a header action, a section label, one item per main
 * NavTab, a divider, then one item per ToolKind tool.
 */
public final class ModalDrawerSheetContent implements Function3 {
    /**
     * In this class the scope is only passed into WalletStartAction and DispatchAction, never
     * launched on directly.
     */
    public final kotlinx.coroutines.CoroutineScope owner;
    public final androidx.compose.material3.DrawerState drawerState;
    /**
     * Its page and tool fields decide which item is highlighted.
     */
    public final UiState selectedTab;
    /**
     * This is handed to every DispatchAction, both page and tool items.
     */
    public final Function1 onSelect;

    public ModalDrawerSheetContent(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.material3.DrawerState drawerState, UiState tabState, Function1 onSelect) {
        this.owner = coroutineScope;
        this.drawerState = drawerState;
        this.selectedTab = tabState;
        this.onSelect = onSelect;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        O.o_2 composer = (O.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(columnScope, "$this$ModalDrawerSheet");
        // Only bits 1 and 16 of the changed int count here. With 16 set and 1 clear (16 & 17 = 16)
        // and composer.x() true, the body is skipped through composer.N(). Values such as 17 or 0
        // always compose.
        int dirty = intValue & 17;
        if (dirty == 16 && composer.x()) {
            composer.N();
        } else {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // The column modifier is built in two steps: g0.a_2.V over state from g0.a_2.U, then
            // b_2.h with 12. The same 12 is reused for the logo row below.
            androidx.compose.ui.Modifier scrollable = g0.a_2.V(companion, g0.a_2.U(composer), true);
            float padding = 12;
            androidx.compose.ui.Modifier columnPadding = androidx.compose.foundation.layout.b_2.h(scrollable, padding);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(x.l_2.c, a0.c_2.t, composer, 0);
            int columnKey = composer.P_3;
            O.k0_2 columnLocals = composer.m();
            androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, columnPadding);
            z0.i_2.h.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
            // Each layout node here follows one emit order: V(), then l(nodeFactory) when O_3 is
            // set or f0() otherwise, then measure policy, locals, key and modifier. The key setter
            // runs only when O_3 is set or the stored value differs from the key.
            composer.V();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
            O.b_2.s(setMeasurePolicy, composer, columnPolicy);
            kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
            O.b_2.s(setLocals, composer, columnLocals);
            kotlin.jvm.functions.Function2 setKey = z0.h_2.f;
            if (composer.O_3 || !Intrinsics.a(composer.H(), columnKey)) {
                n0.F_2.n(columnKey, composer, columnKey, setKey);
            }
            kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
            O.b_2.s(setModifier, composer, columnModifier);
            androidx.compose.ui.Modifier rowPadding = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, padding);
            androidx.compose.ui.Alignment.Vertical alignment = a0.c_2.s;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(x.l_2.a, alignment, composer, 48);
            int rowKey = composer.P_3;
            O.k0_2 rowLocals = composer.m();
            androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, rowPadding);
            composer.V();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            O.b_2.s(setMeasurePolicy, composer, rowPolicy);
            O.b_2.s(setLocals, composer, rowLocals);
            if (composer.O_3 || !Intrinsics.a(composer.H(), rowKey)) {
                n0.F_2.n(rowKey, composer, rowKey, setKey);
            }
            O.b_2.s(setModifier, composer, rowModifier);
            androidx.compose.ui.graphics.painter.Painter logo = k2.a_2.O(2131230865, composer);
            // This is the weight guard for the logo, and the literal 1.0 passes it, so the message
            // call is not reached.
            if (!(1.0F > 0.0)) {
                y.a_2.a("invalid weight; must be greater than zero");
            }
            // The logo takes weight 1 with fill true, so it claims the row's remaining width, and
            // the header action composed after it keeps its own size.
            f6.d_2.E(logo, "Norvex", androidx.compose.foundation.layout.c_2.b(new LayoutWeightElement(1.0F, true), 32),
                    a0.c_2.l, null, 0.0F, composer, 3120, 112);
            // The header action is rebuilt when the scope or drawer state changed since the last
            // composition, or when the cached slot equals O.k_2.a. Otherwise the stored
            // WalletStartAction is reused.
            composer.S(-1633490746);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.owner;
            boolean scopeChanged = composer.i(coroutineScope);
            androidx.compose.material3.DrawerState drawerState = this.drawerState;
            boolean changed = scopeChanged | composer.g(drawerState);
            Object cached = composer.H();
            Object empty = O.k_2.a;
            if (changed || cached == empty) {
                cached = new WalletStartAction(coroutineScope, drawerState, 0);
                composer.c0(cached);
            }
            Function0 headerAction = (Function0) cached;
            composer.p(false);
            L.a1_2.e(headerAction, null, false, null, LambdaCache.cachedLambda1, composer, 196608, 30);
            composer.p(true);
            // sectionPadding (16) pads the caption and is reused for the divider and the trailing
            // element, keeping those gaps alike.
            long labelColor = MarketScreens.textColor;
            long fontSize = D5.l_2.D(11);
            long letterSpacing = D5.l_2.D(1);
            float sectionPadding = 16;
            L.x1_2.b("YOUR CONNECTED WORKSPACE", androidx.compose.foundation.layout.b_2.h(companion, sectionPadding), labelColor, fontSize, null, null, letterSpacing,
                    null, 0L, 0, false, 0, 0, null, composer, 12586422, 0, 130928);
            composer.S(-55251018);
            // Main pages in display order. NavTab.Tool is not listed because tools get their own
            // section below the divider.
            Iterator it = u4.m_2.A0(new NavTab[]{NavTab.Markets, NavTab.Trade, NavTab.Arbitrage, NavTab.Rwa, NavTab.Wallets, NavTab.Rewards, NavTab.Activity, NavTab.Alerts, NavTab.More}).iterator();
            UiState selectedTab;
            Function1 onSelect;
            // The fields are copied into locals before the exit test, so selectedTab and onSelect
            // are assigned even if the list were empty and stay usable in the tool loop.
            while (true) {
                boolean hasNext = it.hasNext();
                selectedTab = this.selectedTab;
                onSelect = this.onSelect;
                if (!hasNext) {
                    break;
                }
                NavTab pageKind = (NavTab) it.next();
                // This is an enum identity check. When page is NavTab.Tool, no item here matches,
                // because Tool is not in this list.
                boolean isSelected = selectedTab.page == pageKind;
                W.d_2 itemLabel = W.j_2.d(-1009099640, new ScreenComposable(pageKind, 0), composer);
                composer.S(-1224400529);
                // The ordinal joins the cache key so each item keeps its own DispatchAction. The
                // last constructor argument is 0 for page items here and 1 for tool items below.
                boolean itemChanged = composer.i(coroutineScope) | composer.g(drawerState) | composer.g(onSelect) | composer.e(pageKind.ordinal());
                Object itemCached = composer.H();
                if (itemChanged || itemCached == empty) {
                    DispatchAction dispatchAction = new DispatchAction(coroutineScope, onSelect, pageKind, drawerState, 0);
                    composer.c0(dispatchAction);
                    itemCached = dispatchAction;
                }
                Function0 onClick = (Function0) itemCached;
                composer.p(false);
                // ScreenComposable variant 0 fills the first content slot and variant 1 a second
                // slot of the same item.
                L.G0_2.d(itemLabel, isSelected, onClick, null, W.j_2.d(448144524, new ScreenComposable(pageKind, 1), composer), null, null, composer, 24582);
            }
            composer.p(false);
            // A divider spaced from 16 in MarketScreens.borderColor separates the page items from
            // the tool items.
            L.a1_2.d(androidx.compose.foundation.layout.b_2.j(companion, 0.0F, sectionPadding, 1), 0.0F, MarketScreens.borderColor, composer, 390, 2);
            composer.S(-55228813);
            // Tool items follow ToolKind.entries, which is the enum's declaration order.
            for (ToolKind orderParams : (Iterable<ToolKind>) ToolKind.entries) {
                // A tool is highlighted only while page is NavTab.Tool. For example, page Markets
                // with tool still holding some ToolKind highlights Markets and no tool.
                boolean isSelected = selectedTab.page == NavTab.Tool && selectedTab.tool == orderParams;
                W.d_2 itemLabel = W.j_2.d(209693320, new LabelContent2(orderParams, 0), composer);
                composer.S(-1224400529);
                boolean itemChanged = composer.i(coroutineScope) | composer.g(drawerState) | composer.g(onSelect) | composer.e(orderParams.ordinal());
                Object itemCached = composer.H();
                if (itemChanged || itemCached == empty) {
                    DispatchAction dispatchAction = new DispatchAction(coroutineScope, onSelect, orderParams, drawerState, 1);
                    composer.c0(dispatchAction);
                    itemCached = dispatchAction;
                }
                Function0 onClick = (Function0) itemCached;
                composer.p(false);
                L.G0_2.d(itemLabel, isSelected, onClick, null, W.j_2.d(461996428, new LabelContent2(orderParams, 1), composer), null, null, composer, 24582);
            }
            composer.p(false);
            // A final element sized from 16 ends the scroll content before the column is closed.
            x.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(companion, sectionPadding));
            composer.p(true);
        }
        return Unit.a;
    }
}
