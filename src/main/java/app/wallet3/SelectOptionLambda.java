/*
 * Draws one row of a Jetpack Compose lazy list. f receives the item scope, the row index, the
 * composer and an int of flags, and kind picks the row body. Kinds 0 and 1 read an ActivityUi or a
 * SignalUi and show it in MarketScreens.Card, with content from TradeScreenLambda. The default
 * kind reads a FormOption and draws a clickable row holding the option's label. That row adds a
 * check icon when the option matches the NativeField's value. Each branch builds dirty bits and
 * draws only when $composer.K returns true; otherwise it calls $composer.N.
 */
package app.wallet3;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

/**
 * kind must agree with the constructor used. The NativeField constructor fixes kind to 2, which
 * takes the default branch.
 */
public final class SelectOptionLambda extends I4.l_2 implements H4.g_2 {
    // Selects which list-item body f() renders.
    public final int kind;
    /**
     * f indexes items with obj2, so the element type must fit kind: ActivityUi for 0, SignalUi for
     * 1 and FormOption otherwise. A mismatch throws ClassCastException.
     */
    public final List items;
    /**
     * Typed Object because it holds a UiState for kinds 0 and 1 and a NativeField for the default;
     * each branch casts it.
     */
    public final Object state;
    /**
     * Kinds 0 and 1 forward this to TradeScreenLambda. The default kind wraps it with the chosen
     * option in SelectLambda kind 5.
     */
    public final H4.c_2 onSelect;

    public SelectOptionLambda(List items, H4.c_2 onSelect, NativeField state) {
        super(4);
        this.kind = 2;
        this.items = items;
        this.onSelect = onSelect;
        this.state = state;
    }

    /**
     * With a UiState state, only kinds 0 and 1 work. Any other value reaches the default
     * branch, which casts state to NativeField and throws ClassCastException.
     */
    public SelectOptionLambda(List items, UiState state, H4.c_2 onSelect, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        t4.y_2 unitValue = t4.y_2.a;
        int intValue;
        int intValue2;
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope $this$itemsIndexed = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                intValue = ((Number) obj2).intValue();
                O.o_2 $composer = (O.o_2) obj3;
                intValue2 = ((Number) obj4).intValue();
                // The flags keep the caller's bits. If bits 0x6 are clear, 4 or 2 is added
                // depending on $composer.g for the scope. If bits 0x30 are clear, 32 or 16 is
                // added depending on $composer.e for the index. Example: intValue2 = 0, g true and
                // e false give 4 | 16 = 20.
                int $dirty = intValue2;
                if (($dirty & 6) == 0) {
                    $dirty |= ($composer.g($this$itemsIndexed) ? 4 : 2);
                }
                if (($dirty & 0x30) == 0) {
                    $dirty |= ($composer.e(intValue) ? 32 : 16);
                }
                // The second argument is false only when the flags masked by 0x93 equal exactly
                // 0x92. Example: 20 (0x14) masks to 0x10 and passes, while 0x92 fails.
                if ($composer.K($dirty & 1, ($dirty & 0x93) != 0x92)) {
                    ActivityUi item = (ActivityUi) items.get(intValue);
                    // Each S call here is closed by the p(false) after the card, and the default
                    // branch nests S/p(false) and V/p(true) pairs. Keep them balanced when editing
                    // a body.
                    $composer.S(1701731186);
                    MarketScreens.Card(null, W.j_2.d(1550656808, new TradeScreenLambda(item, (UiState) state, onSelect, 0), $composer), $composer, 48, 1);
                    $composer.p(false);
                } else {
                    $composer.N();
                }
                return unitValue;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope $this$itemsIndexed2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                intValue = ((Number) obj2).intValue();
                O.o_2 $composer2 = (O.o_2) obj3;
                intValue2 = ((Number) obj4).intValue();
                int $dirty2 = intValue2;
                if (($dirty2 & 6) == 0) {
                    $dirty2 |= ($composer2.g($this$itemsIndexed2) ? 4 : 2);
                }
                if (($dirty2 & 0x30) == 0) {
                    $dirty2 |= ($composer2.e(intValue) ? 32 : 16);
                }
                // Same steps as kind 0, but with SignalUi items, different S and d keys, and
                // TradeScreenLambda kind 1.
                if ($composer2.K($dirty2 & 1, ($dirty2 & 0x93) != 0x92)) {
                    SignalUi item2 = (SignalUi) items.get(intValue);
                    $composer2.S(-1637852474);
                    MarketScreens.Card(null, W.j_2.d(255885575, new TradeScreenLambda(item2, (UiState) state, onSelect, 1), $composer2), $composer2, 48, 1);
                    $composer2.p(false);
                } else {
                    $composer2.N();
                }
                return unitValue;
            default:
                androidx.compose.foundation.lazy.LazyItemScope $this$itemsIndexed3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                intValue = ((Number) obj2).intValue();
                O.o_2 $composer3 = (O.o_2) obj3;
                intValue2 = ((Number) obj4).intValue();
                int $dirty3 = intValue2;
                if (($dirty3 & 6) == 0) {
                    $dirty3 |= ($composer3.g($this$itemsIndexed3) ? 4 : 2);
                }
                if (($dirty3 & 0x30) == 0) {
                    $dirty3 |= ($composer3.e(intValue) ? 32 : 16);
                }
                if ($composer3.K($dirty3 & 1, ($dirty3 & 0x93) != 0x92)) {
                    // The FormOption cast fails with ClassCastException if items holds any other
                    // type.
                    FormOption option = (FormOption) items.get(intValue);
                    $composer3.S(89230465);
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier $this$heightIn$iv = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 52, 0.0F, 2);
                    // For an option labelled Fast, the description becomes "Select Fast". It is
                    // passed with the click handler to androidx.compose.foundation.a_2.e.
                    String semanticsDescription = "Select " + option.label;
                    $composer3.S(-1633490746);
                    // Both g calls always run because | does not short-circuit. A new SelectLambda
                    // is built and handed to c0 only when either call returns true or H returns
                    // O.k_2.a. Otherwise the object H returned is reused.
                    boolean invalid = $composer3.g(onSelect) | $composer3.g(option);
                    Object tag = $composer3.H();
                    if (invalid || tag == O.k_2.a) {
                        tag = new callbacks.SelectLambda(5, onSelect, option);
                        $composer3.c0(tag);
                    }
                    H4.a_2 onClick = (H4.a_2) tag;
                    $composer3.p(false);
                    androidx.compose.ui.Modifier $this$padding$iv = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e($this$heightIn$iv, false, semanticsDescription, onClick, 5), 8, 12);
                    androidx.compose.ui.Alignment.Vertical rowVerticalAlignment = a0.c_2.s;
                    androidx.compose.foundation.layout.Arrangement.Horizontal rowHorizontalArrangement = x.l_2.a;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = x.W_2.a(new x.i_2(10), rowVerticalAlignment, $composer3, 54);
                    int compositeKeyHash = $composer3.P_3;
                    O.k0_2 currentCompositionLocalMap = $composer3.m();
                    androidx.compose.ui.Modifier localView = a0.a_2.c($composer3, $this$padding$iv);
                    kotlin.jvm.functions.Function0 b = z0.h_2.b;
                    $composer3.V();
                    if ($composer3.O_3) {
                        $composer3.l(b);
                    } else {
                        $composer3.f0();
                    }
                    O.b_2.s(z0.h_2.e, $composer3, rowMeasurePolicy);
                    O.b_2.s(z0.h_2.d, $composer3, currentCompositionLocalMap);
                    kotlin.jvm.functions.Function2 g_2Var = z0.h_2.f;
                    if ($composer3.O_3 || !I4.k_2.a($composer3.H(), compositeKeyHash)) {
                        n0.F_2.n(compositeKeyHash, $composer3, compositeKeyHash, g_2Var);
                    }
                    O.b_2.s(z0.h_2.c, $composer3, localView);
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill true gives the label the row's spare width, so the
                    // check icon, when drawn, follows it at the row's end.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.text.TextStyle labelLarge = ((L.E1_2) $composer3.k(L.F1_2.a)).k;
                    L.x1_2.b(option.label, layoutWeightElement, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, $composer3, 0, 0, 65532);
                    $composer3.S(5235419);
                    // The NativeField cast is why the default kind needs that state type. The icon
                    // with description "Selected option", size 20 and accentColor tint is drawn
                    // only when I4.k_2.a returns true for option.value and the field's value.
                    String selectedValue = ((NativeField) state).value;
                    if (I4.k_2.a(option.value, selectedValue)) {
                        androidx.compose.ui.graphics.vector.ImageVector cd = D5.d_2.s();
                        long tint = MarketScreens.accentColor;
                        L.d0_2.b(cd, "Selected option", androidx.compose.foundation.layout.c_2.g(modifier, 20), tint, $composer3, 3504, 0);
                    }
                    $composer3.p(false);
                    $composer3.p(true);
                    $composer3.p(false);
                } else {
                    $composer3.N();
                }
                return unitValue;
        }
    }
}
