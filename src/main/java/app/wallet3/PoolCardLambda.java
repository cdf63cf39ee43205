/*
 * Composable content for the liquidity-pool section, chosen by index. Index 0 emits the list
 * header: a row with the "Liquidity pools" title and a button whose click goes through a stored
 * NavigationClickHandler, then a row of column labels. Any other index lays out a padded column
 * inside a card and runs arg inside it. arg must be an H4.c_2 for index 0 and a W.d_2 otherwise,
 * because each branch casts it without a check.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;

public final class PoolCardLambda implements H4.f {
    public final int index;
    /**
     * Holds the click callback for index 0 and the card body for every other index. The
     * constructor takes it before index.
     */
    public final t4.e_2 arg;

    public PoolCardLambda(t4.e_2 arg, int index) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        t4.y_2 unit = t4.y_2.a;
        t4.e_2 arg = this.arg;
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;

        switch (this.index) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                O.o_2 composer = (O.o_2) p1;
                int changed = ((Number) p2).intValue();

                I4.k_2.e(scope, "$this$item");
                // The branch calls composer.N and emits nothing when changed has bit 16 set, bit 1
                // clear and composer.x returns true. For example, changed = 16 gives 16 & 0x11 =
                // 16, so composer.x decides; changed = 17 or 0 always builds the header.
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.ui.Alignment.Vertical headerAlignment = a0.c_2.s;
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
                    // The header row's measure policy comes from arrangement x.l_2.a and alignment
                    // a0.c_2.s. The same arrangement is reused for the label row below.
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = x.W_2.a(arrangement, headerAlignment, composer, 48);
                    int headerKey = composer.P_3;
                    O.k0_2 headerLocals = composer.m();
                    androidx.compose.ui.Modifier headerModifier = a0.a_2.c(composer, fillWidth);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;

                    // Each row repeats one sequence. First composer.V runs. Then composer.l
                    // receives nodeFactory when composer.O_3 is true, otherwise composer.f0 runs.
                    // Policy, locals, key hash and modifier are then applied in that order, and
                    // the row's children follow before composer.p(true).
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }

                    kotlin.jvm.functions.Function2 setPolicy = z0.h_2.e;
                    O.b_2.s(setPolicy, composer, headerPolicy);
                    kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
                    O.b_2.s(setLocals, composer, headerLocals);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;

                    // n0.F_2.n runs only when O_3 is set or the value from composer.H differs from
                    // headerKey, so an unchanged key skips that call.
                    if (composer.O_3 || !I4.k_2.a(composer.H(), headerKey)) {
                        n0.F_2.n(headerKey, composer, headerKey, setKeyHash);
                    }

                    kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
                    O.b_2.s(setModifier, composer, headerModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

                    long titleSize = D5.l_2.D(13);
                    androidx.compose.ui.text.font.FontWeight titleWeight = O0.t_2.o;
                    // Weight 1 with fill true gives the title the row width that the unweighted
                    // button leaves.
                    L.x1_2.b("Liquidity pools", rowScope.weight(modifier, 1.0F, true), 0L, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 199686, 0, 131028);

                    composer.S(5004770);
                    H4.c_2 onClick = (H4.c_2) arg;
                    // Only onClick is checked. A new NavigationClickHandler(onClick, 8) is built
                    // when it changed or when composer.H returns O.k_2.a; otherwise the stored
                    // handler is reused.
                    boolean clickChanged = composer.g(onClick);
                    Object clickHandler = composer.H();
                    if (clickChanged || clickHandler == O.k_2.a) {
                        clickHandler = new NavigationClickHandler(onClick, 8);
                        composer.c0(clickHandler);
                    }
                    H4.a_2 buttonClick = (H4.a_2) clickHandler;
                    composer.p(false);
                    // The button content is the shared LambdaCache.cachedLambda6, so no new
                    // content lambda is made per call.
                    L.a1_2.g(buttonClick, null, false, null, null, null, LambdaCache.cachedLambda6, composer, 805306368, 510);
                    // Placed after the title and button and before the label row, matching the
                    // header row's composer.V above.
                    composer.p(true);

                    // Column header row
                    androidx.compose.ui.Modifier columnsModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, 12, 7);
                    // The label row is padded through b_2.i(fillWidth, 12, 7) and uses alignment
                    // a0.c_2.r instead of the header's.
                    androidx.compose.ui.layout.MeasurePolicy columnsPolicy = x.W_2.a(arrangement, a0.c_2.r, composer, 0);
                    int columnsKey = composer.P_3;
                    O.k0_2 columnsLocals = composer.m();
                    androidx.compose.ui.Modifier columnsNodeModifier = a0.a_2.c(composer, columnsModifier);

                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }

                    O.b_2.s(setPolicy, composer, columnsPolicy);
                    O.b_2.s(setLocals, composer, columnsLocals);

                    if (composer.O_3 || !I4.k_2.a(composer.H(), columnsKey)) {
                        n0.F_2.n(columnsKey, composer, columnsKey, setKeyHash);
                    }

                    O.b_2.s(setModifier, composer, columnsNodeModifier);

                    long textColor = MarketScreens.textColor;
                    long assetSize = D5.l_2.D(10);
                    // The three label weights 1.35, 0.9 and 0.65 sum to 2.9. The columns therefore
                    // get about 46.6%, 31.0% and 22.4% of the row width.
                    L.x1_2.b("Asset / Venue", rowScope.weight(modifier, 1.35F, true), textColor, assetSize, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 3462, 0, 131056);

                    long priceSize = D5.l_2.D(10);
                    // Price and 24h also pass new V0.k_2(6), which Asset / Venue leaves null.
                    L.x1_2.b("Price", rowScope.weight(modifier, 0.9F, true), textColor, priceSize, null, null, 0L, new V0.k_2(6), 0L, 0, false, 0,
                            0, null, composer, 3462, 0, 130544);

                    long changeSize = D5.l_2.D(10);
                    L.x1_2.b("24h", rowScope.weight(modifier, 0.65F, true), textColor, changeSize, null, null, 0L, new V0.k_2(6), 0L, 0, false, 0,
                            0, null, composer, 3462, 0, 130544);

                    composer.p(true);
                }
                return unit;
            }

            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p0;
                O.o_2 composer = (O.o_2) p1;
                int changed = ((Number) p2).intValue();

                I4.k_2.e(scope, "$this$Card");
                // Uses the same skip rule as index 0.
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // The card content is a column padded through b_2.h(modifier, 14), with its
                    // policy built by x.u_2.a from new x.i_2(10) and a0.c_2.t.
                    androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.b_2.h(modifier, 14);
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(new x.i_2(10), a0.c_2.t, composer, 6);
                    int columnKey = composer.P_3;
                    O.k0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, padding);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;

                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }

                    O.b_2.s(z0.h_2.e, composer, columnPolicy);
                    O.b_2.s(z0.h_2.d, composer, columnLocals);
                    kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;

                    if (composer.O_3 || !I4.k_2.a(composer.H(), columnKey)) {
                        n0.F_2.n(columnKey, composer, columnKey, setKeyHash);
                    }

                    O.b_2.s(z0.h_2.c, composer, columnModifier);
                    // arg runs as W.d_2 with the composer and 0 after the column's node sequence
                    // and before composer.p(true), so whatever it emits lands inside the column.
                    Integer flags = 0;
                    ((W.d_2) arg).h(composer, flags);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
