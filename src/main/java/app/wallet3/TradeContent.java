/*
 * Builds the trade screen inside a constraint-aware scope, choosing between two layouts by the
 * height read from the constraints. Below 720 it builds a single column: a header with the pool
 * selector and a Chart/Order tab row bound to the tradeView Boolean state, then a weighted content
 * column whose children follow that state, then a call given a TradeScreenLambda. Otherwise it
 * builds a row of two weighted columns showing selectors, chart, status, overview and order form
 * side by side. All content reads the captured UiState, and user actions reach the captured
 * onEvent callback through the MarketScreens functions.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import java.util.Iterator;
import java.util.List;

public final class TradeContent implements H4.f {
   /**
    * true selects the Order tab and order content, false the Chart tab; only the compact layout
    * reads it, and its tab click handlers are built from it.
    */
   public final androidx.compose.runtime.MutableState $tradeView$delegate;
   public final H4.c_2 $onEvent;
   /**
    * Holds a ScrollState that only the compact content column's modifier receives.
    */
   public final androidx.compose.foundation.ScrollState $amountField;
   /**
    * Can be null: in the compact chart view a null selection is what adds the pool rows, and both
    * layouts pass it to PoolSelector as is.
    */
   public final PoolUi $selectedPool;
   public final UiState $state;

   public TradeContent(UiState state, H4.c_2 onEvent, PoolUi selectedPool, androidx.compose.foundation.ScrollState amountField, androidx.compose.runtime.MutableState tradeView) {
      this.$state = state;
      this.$onEvent = onEvent;
      this.$selectedPool = selectedPool;
      this.$amountField = amountField;
      this.$tradeView$delegate = tradeView;
   }

   @Override
   public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
      x.t_2 scope = (x.t_2)scopeArg;
      O.o_2 composer = (O.o_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      I4.k_2.e(scope, "$this$BoxWithConstraints");
      // When bits 1 and 2 of changed are both clear, one of them is set from composer.g(scope): 4
      // when it returns true, 2 otherwise; for example changed 0 becomes 2 or 4.
      if ((changed & 6) == 0) {
         changed |= composer.g(scope) ? 4 : 2;
      }

      // Mask 19 keeps bits 0, 1 and 4; only when the result is 18 and composer.x() returns true
      // does it call composer.N() and build nothing. For example changed 18 or 22 with x() true
      // skips, while changed 2 or 4 builds.
      if ((changed & 19) == 18 && composer.x()) {
         composer.N();
      } else {
         // maxHeight comes from the constraints through scope.a.d0 only when W0.a_2.d(constraints)
         // holds; otherwise it is positive infinity, which always fails the below-720 test and
         // picks the two-column row.
         long constraints = scope.b;
         float maxHeight;
         if (W0.a_2.d(constraints)) {
            int heightPx = W0.a_2.h(constraints);
            maxHeight = scope.a.d0(heightPx);
         } else {
            maxHeight = Float.POSITIVE_INFINITY;
         }

         // Float.compare is negative only when maxHeight is below 720: 600 picks the compact
         // column, while exactly 720 or 800 picks the two-column row.
         int compare = Float.compare(maxHeight, (float)720);
         androidx.compose.ui.Alignment.Vertical verticalAlignment = a0.c_2.r;
         androidx.compose.ui.Alignment.Horizontal horizontalAlignment = a0.c_2.t;
         androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
         PoolUi selectedPool = this.$selectedPool;
         UiState state = this.$state;
         // Compact layout with Chart/Order tabs when the height is limited
         if (compare < 0) {
            // Each S call with a numeric key is later matched by a p(false), and each container
            // opened with V() by a p(true); this branch's group closes at the last p(false) before
            // the else, so keep every closing call with its opening when moving content.
            composer.S(-1157711675);
            Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // Every container in this method is built the same way: read composer.P_3 and
            // composer.m(), pass the modifier through a0.a_2.c, call V(), then l with the node
            // constructor when O_3 is set or f0 otherwise, and apply measure policy, locals, hash
            // and modifier in that order.
            androidx.compose.ui.layout.MeasurePolicy outerPolicy = x.u_2.a(x.l_2.c, horizontalAlignment, composer, 0);
            int outerHash = composer.P_3;
            O.k0_2 outerLocals = composer.m();
            androidx.compose.ui.Modifier outerModifier = a0.a_2.c(composer, fillMaxSize);
            z0.i_2.h.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = z0.h_2.b;
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
            O.b_2.s(setMeasurePolicy, composer, outerPolicy);
            kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
            O.b_2.s(setLocals, composer, outerLocals);
            kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
            // The hash goes through n0.F_2.n only when O_3 is set or composer.H() differs from the
            // hash read above; the same test guards every container below.
            if (composer.O_3 || !I4.k_2.a(composer.H(), outerHash)) {
               n0.F_2.n(outerHash, composer, outerHash, setHash);
            }

            kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
            O.b_2.s(setModifier, composer, outerModifier);
            // The header receives horizontalPadding 16 and spacing 4 and holds the pool selector
            // followed by the tab row.
            float horizontalPadding = 16;
            androidx.compose.ui.Modifier headerPadding = androidx.compose.foundation.layout.b_2.j(modifierCompanion, horizontalPadding, 0.0F, 2);
            float spacing = 4;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = x.u_2.a(new x.i_2(spacing), horizontalAlignment, composer, 6);
            int headerHash = composer.P_3;
            O.k0_2 headerLocals = composer.m();
            androidx.compose.ui.Modifier headerModifier = a0.a_2.c(composer, headerPadding);
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            O.b_2.s(setMeasurePolicy, composer, headerPolicy);
            O.b_2.s(setLocals, composer, headerLocals);
            if (composer.O_3 || !I4.k_2.a(composer.H(), headerHash)) {
               n0.F_2.n(headerHash, composer, headerHash, setHash);
            }

            O.b_2.s(setModifier, composer, headerModifier);
            H4.c_2 onEvent = this.$onEvent;
            MarketScreens.PoolSelector(state, selectedPool, onEvent, composer, 0);
            androidx.compose.ui.Modifier tabsClip = D5.l_2.m(androidx.compose.foundation.layout.c_2.a, D.e_2.a(12));
            long accentColor = MarketScreens.accentColor;
            androidx.compose.ui.graphics.Shape shape = ui.graphics.canvas.E_2.a;
            androidx.compose.ui.Modifier tabsBackground = H0.k_2.a(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(tabsClip,
                    accentColor, shape), 3), false, C.a_2.j);
            androidx.compose.ui.layout.MeasurePolicy tabsPolicy = x.W_2.a(new x.i_2(spacing), verticalAlignment, composer, 6);
            int tabsHash = composer.P_3;
            O.k0_2 tabsLocals = composer.m();
            androidx.compose.ui.Modifier tabsModifier = a0.a_2.c(composer, tabsBackground);
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            O.b_2.s(setMeasurePolicy, composer, tabsPolicy);
            O.b_2.s(setLocals, composer, tabsLocals);
            if (composer.O_3 || !I4.k_2.a(composer.H(), tabsHash)) {
               n0.F_2.n(tabsHash, composer, tabsHash, setHash);
            }

            O.b_2.s(setModifier, composer, tabsModifier);
            composer.S(1236158926);
            // Each pair holds the Boolean a tab stands for and its label: false with Chart, true
            // with Order, Chart first in the array.
            t4.i_2[] tabs = new t4.i_2[2];
            Boolean chartTab = Boolean.FALSE;
            tabs[0] = new t4.i_2(chartTab, "Chart");
            Boolean orderTab = Boolean.TRUE;
            tabs[1] = new t4.i_2(orderTab, "Order");
            Iterator iterator = u4.m_2.A0(tabs).iterator();
            Object emptyValue;
            androidx.compose.runtime.MutableState tradeView;

            // emptyValue and tradeView are assigned before the exit check so they still hold their
            // values after the loop, where the content column and the pool rows use them.
            while(true) {
               boolean hasNext = iterator.hasNext();
               emptyValue = O.k_2.a;
               tradeView = this.$tradeView$delegate;
               if (!hasNext) {
                  break;
               }

               t4.i_2 tab = (t4.i_2)iterator.next();
               boolean isOrderTab = (Boolean)tab.i;
               String tabLabel = (String)tab.j;
               if (!(1.0F > 0.0)) {
                  y.a_2.a("invalid weight; must be greater than zero");
               }

               // Tab fill: the fixed color from E_2.d when tradeView's value equals this tab's
               // flag, otherwise h0.q_2.f; for example with tradeView true only the Order tab gets
               // the fixed color.
               androidx.compose.ui.Modifier tabBackground = androidx.compose.foundation.a_2.b(D5.l_2.m(new LayoutWeightElement(1.0F, true),
                       D.e_2.a(9)),
                       ((Boolean)tradeView.getValue()).booleanValue() == isOrderTab ? ui.graphics.canvas.E_2.d(4280893496L) : h0.q_2.f,
                       shape);
               // selected uses the same equality, so exactly one of the two tabs is selected at
               // any time.
               boolean selected = ((Boolean)tradeView.getValue()).booleanValue() == isOrderTab;
               H0.f role = new H0.f(4);
               composer.S(-1633490746);
               // The click handler is a FlagAction built from tradeView and this tab's flag; a new
               // one is made and stored through c0 only when invalid is true or the stored value
               // equals emptyValue, otherwise the stored one is reused.
               boolean invalid = composer.g(tradeView) | composer.h(isOrderTab);
               Object remembered = composer.H();
               if (invalid || remembered == emptyValue) {
                  remembered = new FlagAction(4, tradeView, isOrderTab);
                  composer.c0(remembered);
               }

               H4.a_2 onSelect = (H4.a_2)remembered;
               composer.p(false);
               // The tab's modifier adds the selected state, role and click handler, a string that
               // differs between the order and chart tab, and 44 passed to c_2.d.
               androidx.compose.ui.Modifier tabModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.selection.b_2.b(tabBackground,
                       selected, role, onSelect), isOrderTab ? "trade-order-view" : "trade-chart-view"), 44, 0.0F, 2);
               androidx.compose.ui.layout.MeasurePolicy boxPolicy = x.p_2.d(a0.c_2.m, false);
               int tabHash = composer.P_3;
               O.k0_2 tabLocals = composer.m();
               androidx.compose.ui.Modifier tabNodeModifier = a0.a_2.c(composer, tabModifier);
               z0.i_2.h.getClass();
               kotlin.jvm.functions.Function0 tabConstructor = z0.h_2.b;
               composer.V();
               if (composer.O_3) {
                  composer.l(tabConstructor);
               } else {
                  composer.f0();
               }

               O.b_2.s(z0.h_2.e, composer, boxPolicy);
               O.b_2.s(z0.h_2.d, composer, tabLocals);
               kotlin.jvm.functions.Function2 tabSetHash = z0.h_2.f;
               if (composer.O_3 || !I4.k_2.a(composer.H(), tabHash)) {
                  n0.F_2.n(tabHash, composer, tabHash, tabSetHash);
               }

               O.b_2.s(z0.h_2.c, composer, tabNodeModifier);
               // The label uses MarketScreens.textColor with O0.t_2.o on the selected tab and
               // secondaryTextColor with O0.t_2.m on the other.
               L.x1_2.b(tabLabel, null, ((Boolean)tradeView.getValue()).booleanValue() == isOrderTab ? MarketScreens.textColor : MarketScreens.secondaryTextColor, 0L,
                       ((Boolean)tradeView.getValue()).booleanValue() == isOrderTab ? O0.t_2.o : O0.t_2.m, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131034);
               composer.p(true);
            }

            // Closes, in this order, the tab group opened with S(1236158926), the tab row and the
            // header column.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            if (!(1.0F > 0.0)) {
               y.a_2.a("invalid weight; must be greater than zero");
            }

            // The content column takes weight 1 through LayoutWeightElement, so it fills the
            // height the header leaves, receives amountField through g0.a_2.V, gets
            // horizontalPadding 16 and 8, and spaces its children by 10.
            androidx.compose.ui.Modifier contentScroll = androidx.compose.foundation.layout.b_2.i(g0.a_2.V(new LayoutWeightElement(1.0F, true)
                    .then(androidx.compose.foundation.layout.c_2.a), this.$amountField, true), horizontalPadding, 8);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
            androidx.compose.ui.layout.MeasurePolicy contentPolicy = x.u_2.a(new x.i_2(10), horizontalAlignment, composer, 6);
            int contentHash = composer.P_3;
            O.k0_2 contentLocals = composer.m();
            androidx.compose.ui.Modifier contentModifier = a0.a_2.c(composer, contentScroll);
            z0.i_2.h.getClass();
            kotlin.jvm.functions.Function0 contentConstructor = z0.h_2.b;
            composer.V();
            if (composer.O_3) {
               composer.l(contentConstructor);
            } else {
               composer.f0();
            }

            O.b_2.s(z0.h_2.e, composer, contentPolicy);
            O.b_2.s(z0.h_2.d, composer, contentLocals);
            kotlin.jvm.functions.Function2 contentSetHash = z0.h_2.f;
            if (composer.O_3 || !I4.k_2.a(composer.H(), contentHash)) {
               n0.F_2.n(contentHash, composer, contentHash, contentSetHash);
            }

            O.b_2.s(z0.h_2.c, composer, contentModifier);
            // The network selector comes first in the content column in both views.
            MarketScreens.NetworkSelector(state.network, onEvent, true, composer, 384, 0);
            // true gives overview, optional status and order form; false gives chart, overview,
            // optional status and, with no selected pool, the pool rows.
            boolean showOrder = (Boolean)tradeView.getValue();
            String message = state.message;
            String error = state.error;
            if (showOrder) {
               composer.S(-1522712084);
               MarketScreens.MarketOverview(state, onEvent, composer, 0);
               composer.S(-1434590652);
               // The status line appears only when error or message is non-null, unlike the wide
               // layout, which calls StatusMessage in every case.
               if (error != null || message != null) {
                  MarketScreens.StatusMessage(state, composer, 0);
               }

               composer.p(false);
               MarketScreens.OrderForm(state, onEvent, false, composer, 384, 0);
               composer.p(false);
            } else {
               composer.S(-1522454691);
               MarketScreens.PriceChart(state, onEvent, composer, 0);
               MarketScreens.MarketOverview(state, onEvent, composer, 0);
               composer.S(-1434580828);
               if (error != null || message != null) {
                  MarketScreens.StatusMessage(state, composer, 0);
               }

               composer.p(false);
               // Pool rows appear only in chart view with selectedPool null and a non-empty pools
               // list; they are the pools returned by u4.l_2.Z0 with 8.
               if (selectedPool == null) {
                  List pools = state.pools;
                  if (!pools.isEmpty()) {
                     for (PoolUi pool : (List<PoolUi>)u4.l_2.Z0(8, pools)) {
                        composer.S(-1633490746);
                        boolean poolInvalid = composer.g(onEvent) | composer.g(pool);
                        Object poolRemembered = composer.H();
                        // Each row's S2.g_2 click handler, built from onEvent and that pool, is
                        // remade only when invalid or absent, the same rule as the tab handlers.
                        if (poolInvalid || poolRemembered == emptyValue) {
                           poolRemembered = new S2.g_2(7, onEvent, pool);
                           composer.c0(poolRemembered);
                        }

                        H4.a_2 onPoolClick = (H4.a_2)poolRemembered;
                        composer.p(false);
                        MarketScreens.PoolRow(pool, onPoolClick, composer, 0);
                     }
                  }
               }

               composer.p(false);
            }

            composer.p(true);
            // After the content column closes, L.q1_2.a receives accentColor and a W.j_2.d-wrapped
            // TradeScreenLambda over state, onEvent and tradeView, still inside the outer column.
            L.q1_2.a(null, null, MarketScreens.accentColor, 0L, 0, 0.0F, W.j_2.d(-1994770385, new TradeScreenLambda(state, onEvent, tradeView), composer), composer, 12607872,
                    107);
            composer.p(true);
            composer.p(false);
         } else {
            // Height of 720 or more, or unbounded: a row of two weighted columns with no tabs, so
            // tradeView is never read here.
            composer.S(-1158607203);
            Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            float padding = 16;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.h(fillMaxSize, padding);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(padding), verticalAlignment, composer, 6);
            int rowHash = composer.P_3;
            O.k0_2 rowLocals = composer.m();
            androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, paddedModifier);
            z0.i_2.h.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = z0.h_2.b;
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
            O.b_2.s(setMeasurePolicy, composer, rowPolicy);
            kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
            O.b_2.s(setLocals, composer, rowLocals);
            kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
            if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
               n0.F_2.n(rowHash, composer, rowHash, setHash);
            }

            kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
            O.b_2.s(setModifier, composer, rowModifier);
            // Weights 1.3 left and 1.0 right split the row's width 1.3 to 1; for example with 920
            // left after padding and the 16 spacing, the left column gets 520 and the right 400.
            float leftWeight = 1.3F;
            if (!(1.3F > 0.0)) {
               y.a_2.a("invalid weight; must be greater than zero");
            }

            androidx.compose.ui.Modifier leftScroll = g0.a_2.V(new LayoutWeightElement(1.3F > Float.MAX_VALUE ? Float.MAX_VALUE : leftWeight, true),
                    g0.a_2.U(composer), true);
            float spacing = 10;
            androidx.compose.ui.layout.MeasurePolicy leftPolicy = x.u_2.a(new x.i_2(spacing), horizontalAlignment, composer, 6);
            int leftHash = composer.P_3;
            O.k0_2 leftLocals = composer.m();
            androidx.compose.ui.Modifier leftModifier = a0.a_2.c(composer, leftScroll);
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            O.b_2.s(setMeasurePolicy, composer, leftPolicy);
            O.b_2.s(setLocals, composer, leftLocals);
            if (composer.O_3 || !I4.k_2.a(composer.H(), leftHash)) {
               n0.F_2.n(leftHash, composer, leftHash, setHash);
            }

            O.b_2.s(setModifier, composer, leftModifier);
            H4.c_2 onEvent = this.$onEvent;
            // The left column stacks network selector, pool selector, chart and status message,
            // spaced by 10.
            MarketScreens.NetworkSelector(state.network, onEvent, true, composer, 384, 0);
            MarketScreens.PoolSelector(state, selectedPool, onEvent, composer, 0);
            MarketScreens.PriceChart(state, onEvent, composer, 0);
            // Called here whether or not error or message is set.
            MarketScreens.StatusMessage(state, composer, 0);
            composer.p(true);
            if (!(1.0F > 0.0)) {
               y.a_2.a("invalid weight; must be greater than zero");
            }

            androidx.compose.ui.Modifier rightScroll = g0.a_2.V(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                    g0.a_2.U(composer), true);
            androidx.compose.ui.layout.MeasurePolicy rightPolicy = x.u_2.a(new x.i_2(spacing), horizontalAlignment, composer, 6);
            int rightHash = composer.P_3;
            O.k0_2 rightLocals = composer.m();
            androidx.compose.ui.Modifier rightModifier = a0.a_2.c(composer, rightScroll);
            composer.V();
            if (composer.O_3) {
               composer.l(nodeConstructor);
            } else {
               composer.f0();
            }

            O.b_2.s(setMeasurePolicy, composer, rightPolicy);
            O.b_2.s(setLocals, composer, rightLocals);
            if (composer.O_3 || !I4.k_2.a(composer.H(), rightHash)) {
               n0.F_2.n(rightHash, composer, rightHash, setHash);
            }

            O.b_2.s(setModifier, composer, rightModifier);
            MarketScreens.MarketOverview(state, onEvent, composer, 0);
            // OrderForm gets 0 and 4 as its last two int arguments here, against 384 and 0 in the
            // compact view.
            MarketScreens.OrderForm(state, onEvent, false, composer, 0, 4);
            composer.p(true);
            composer.p(true);
            composer.p(false);
         }
      }

      // Reached by the skip path and by both layouts.
      return t4.y_2.a;
   }
}
