/*
 * Renders one of four Compose fragments, chosen by variant, each time h runs. The fragments are an
 * ActivityUi entry with optional action buttons, a SignalUi entry with one button, an icon beside
 * a title and body text, and a footer that switches between a buy/sell picker and a review-order
 * button. The three Object fields carry each fragment's inputs and are cast per branch inside h.
 * Click actions are stored through composer.c0 and reused from composer.H() until one of their key
 * inputs reports a change through composer.g.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

/**
 * h casts its first argument to O.o_2 and reads its second as a Number. Build with the
 * four-argument constructor to pick a variant, or with the three-argument one, which always
 * reaches the default branch.
 */
public final class TradeScreenLambda implements H4.e_2 {
    /**
     * 0, 1 and 2 each select their own case. Any other value, including the 3 set by the
     * three-argument constructor, runs the default branch.
     */
    public final int variant;
    public final Object first;
    /**
     * Read as UiState in variants 0, 1 and the default branch (for refreshing, submitting and
     * tradeForm), and as the title String in variant 2.
     */
    public final Object second;
    /**
     * Read as the H4.c_2 handler passed into the built click actions in variants 0, 1 and the
     * default branch, and as the body String in variant 2.
     */
    public final Object third;

    public TradeScreenLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The slot order differs from the parameter order: reviewing goes to first, terminalState to
     * second and onEvent to third, which is the order the default branch casts them back from.
     */
    public TradeScreenLambda(UiState terminalState, H4.c_2 onEvent, androidx.compose.runtime.MutableState reviewing) {
        this.variant = 3;
        this.second = terminalState;
        this.third = onEvent;
        this.first = reviewing;
    }

    @Override
    public final Object h(Object composerArg, Object flags) {
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // Every cached-action check compares the result of composer.H() against this value before
        // deciding whether to build a new action.
        Object empty = O.k_2.a;
        t4.y_2 unit = t4.y_2.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Variant 0 casts first to ActivityUi, variant 1 to SignalUi, variant 2 to androidx.compose.ui.graphics.vector.ImageVector, and the
        // default to androidx.compose.runtime.MutableState. second and third are also cast differently per branch.
        switch (this.variant) {
            case 0: {
                O.o_2 composer = (O.o_2) composerArg;
                // When the low two bits of flags equal 2 and composer.x() returns true, the branch
                // only calls composer.N() and emits nothing. For example, flags 6 (binary 110)
                // passes the bit test, but 3 or 0 never do, so those always run the full body.
                if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = x.l_2.a;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(12), a0.c_2.r, composer, 54);
                    int rowHash = composer.P_3;
                    O.k0_2 rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, fillElement);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    // Node sequence repeated for every layout block in this method: composer.V(),
                    // then composer.l(nodeFactory) when composer.O_3 is true or composer.f0()
                    // otherwise. The policy, locals and modifier are then applied with O.b_2.s,
                    // and the hash only when composer.O_3 is set or composer.H() differs from it.
                    // Each such block is matched by a later composer.p(true).
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = z0.h_2.e;
                    O.b_2.s(setPolicy, composer, rowPolicy);
                    kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
                    O.b_2.s(setLocals, composer, rowLocals);
                    kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
                    if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
                        n0.F_2.n(rowHash, composer, rowHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
                    O.b_2.s(setModifier, composer, rowModifier);
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill on lets this nested block take the space left over in
                    // its parent after the unweighted status text that follows it.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                    androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = x.l_2.c;
                    androidx.compose.ui.Alignment.Horizontal columnAlignment = a0.c_2.t;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(columnArrangement, columnAlignment, composer, 0);
                    int columnHash = composer.P_3;
                    O.k0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, layoutWeightElement);
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    O.b_2.s(setPolicy, composer, columnPolicy);
                    O.b_2.s(setLocals, composer, columnLocals);
                    if (composer.O_3 || !I4.k_2.a(composer.H(), columnHash)) {
                        n0.F_2.n(columnHash, composer, columnHash, setHash);
                    }
                    O.b_2.s(setModifier, composer, columnModifier);
                    // The title and network label are emitted inside the weighted block. The
                    // composer.p(true) right after them ends that block, so the status text lands
                    // next to it in the outer block.
                    ActivityUi activityUi = (ActivityUi) first;
                    L.x1_2.b(activityUi.title, null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    String kindLabel = activityUi.network.label;
                    long mutedColor = MarketScreens.mutedColor;
                    L.x1_2.b(kindLabel, null, mutedColor, D5.l_2.D(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    composer.p(true);
                    long accentColor = MarketScreens.accentColor;
                    long statusSize = D5.l_2.D(12);
                    L.x1_2.b(activityUi.status, null, accentColor, statusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    // Ends the outer block, so the detail, date and transaction-hash texts below
                    // are emitted after it rather than inside it.
                    composer.p(true);
                    // Each optional text has its own composer.S group, ended with
                    // composer.p(false) whether or not the value was null, so the group calls stay
                    // paired on both paths.
                    composer.S(-172443181);
                    String detail = activityUi.detail;
                    if (detail != null) {
                        L.x1_2.b(detail, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((L.E1_2) composer.k(L.F1_2.a)).l, composer, 384, 0, 65530);
                    }
                    composer.p(false);
                    composer.S(-172439783);
                    String timestamp = activityUi.date;
                    if (timestamp != null) {
                        L.x1_2.b(timestamp, null, mutedColor, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    }
                    composer.p(false);
                    composer.S(-172436736);
                    String reference = activityUi.transactionHash;
                    if (reference != null) {
                        L.x1_2.b(reference, null, mutedColor, D5.l_2.D(11), null, O0.i_2.k, 0L, null, 0L, 2, false, 2, 0, null, composer, 3456, 3120, 120754);
                    }
                    composer.p(false);
                    String actionTarget = activityUi.explorerUrl;
                    boolean hasAction = activityUi.canReconcile;
                    // The action block appears when canReconcile is true or explorerUrl is
                    // non-null. For example, canReconcile false with a null explorerUrl emits
                    // nothing, and canReconcile true with a null explorerUrl emits the block with
                    // only the first button.
                    if (hasAction || actionTarget != null) {
                        androidx.compose.ui.layout.MeasurePolicy actionPolicy = x.u_2.a(columnArrangement, columnAlignment, composer, 0);
                        int actionHash = composer.P_3;
                        O.k0_2 actionLocals = composer.m();
                        androidx.compose.ui.Modifier actionModifier = a0.a_2.c(composer, modifier);
                        composer.V();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        O.b_2.s(setPolicy, composer, actionPolicy);
                        O.b_2.s(setLocals, composer, actionLocals);
                        if (composer.O_3 || !I4.k_2.a(composer.H(), actionHash)) {
                            n0.F_2.n(actionHash, composer, actionHash, setHash);
                        }
                        O.b_2.s(setModifier, composer, actionModifier);
                        composer.S(-997638320);
                        H4.c_2 onEvent = (H4.c_2) third;
                        if (hasAction) {
                            // The first button is disabled while UiState.refreshing is true.
                            boolean enabled = !((UiState) second).refreshing;
                            composer.S(-1633490746);
                            // onEvent and activityUi are the keys: a new ActivityAction with mode
                            // 0 is built and stored only when either reports a change or
                            // composer.H() returns O.k_2.a; otherwise the stored one is reused.
                            boolean changed = composer.g(onEvent) | composer.g(activityUi);
                            Object remembered = composer.H();
                            if (changed || remembered == empty) {
                                remembered = new ActivityAction(onEvent, activityUi, 0);
                                composer.c0(remembered);
                            }
                            H4.a_2 onClick = (H4.a_2) remembered;
                            composer.p(false);
                            L.a1_2.f(onClick, fillElement, enabled, null, null, null, null, LambdaCache.cachedLambda24, composer, 805306416, 504);
                        }
                        composer.p(false);
                        composer.S(-997630729);
                        // The second button uses ActivityAction mode 1 with the same two keys. It
                        // is shown whenever explorerUrl is non-null, regardless of refreshing.
                        if (actionTarget != null) {
                            composer.S(-1633490746);
                            boolean changed = composer.g(onEvent) | composer.g(activityUi);
                            Object remembered = composer.H();
                            if (changed || remembered == empty) {
                                remembered = new ActivityAction(onEvent, activityUi, 1);
                                composer.c0(remembered);
                            }
                            H4.a_2 onClick = (H4.a_2) remembered;
                            composer.p(false);
                            L.a1_2.g(onClick, fillElement, false, null, null, null, LambdaCache.cachedLambda25, composer, 805306416, 508);
                        }
                        composer.p(false);
                        // Sits inside the if, so the block is ended only on the path where it was
                        // opened.
                        composer.p(true);
                    }
                }
                return unit;
            }
            case 1: {
                O.o_2 composer = (O.o_2) composerArg;
                // Same flags and composer.x() skip test as variant 0.
                if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(x.l_2.f, a0.c_2.r, composer, 6);
                    int rowHash = composer.P_3;
                    O.k0_2 rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, fillElement);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer, rowPolicy);
                    O.b_2.s(z0.h_2.d, composer, rowLocals);
                    kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
                    if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
                        n0.F_2.n(rowHash, composer, rowHash, setHash);
                    }
                    O.b_2.s(z0.h_2.c, composer, rowModifier);
                    // One block holds the symbol, given weight 1.0 with fill, followed by the
                    // status text. The composer.p(true) after them ends that block before the rows
                    // below.
                    SignalUi signalUi = (SignalUi) first;
                    String title = signalUi.symbol;
                    androidx.compose.ui.text.font.FontWeight titleWeight = O0.t_2.p;
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    L.x1_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
                    long accentColor = MarketScreens.accentColor;
                    androidx.compose.ui.text.font.FontWeight badgeWeight = O0.t_2.o;
                    L.x1_2.b(signalUi.status, null, accentColor, 0L, badgeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                    composer.p(true);
                    long mutedColor = MarketScreens.mutedColor;
                    long subtitleSize = D5.l_2.D(12);
                    L.x1_2.b(signalUi.networkSummary, null, mutedColor, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    MarketScreens.TwoColumnRow("Buy venue", signalUi.buyVenue, composer, 6);
                    // This row always shows the literal "Return route", not a SignalUi value.
                    MarketScreens.TwoColumnRow("Sell venue", "Return route", composer, 6);
                    composer.S(1092918861);
                    String estimatedNet = signalUi.estimatedNet;
                    // The estimated-net row appears only when estimatedNet is non-null, while its
                    // composer.S and composer.p(false) pair runs either way.
                    if (estimatedNet != null) {
                        MarketScreens.TwoColumnRow("Estimated net", estimatedNet, composer, 6);
                    }
                    composer.p(false);
                    androidx.compose.ui.text.TextStyle bodyStyle = ((L.E1_2) composer.k(L.F1_2.a)).l;
                    L.x1_2.b(signalUi.spread, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530);
                    composer.S(1092924195);
                    String updatedAt = signalUi.updated;
                    // Prefixes the value, so an updated value of "now" shows "Updated now"; a null
                    // value omits the line.
                    if (updatedAt != null) {
                        L.x1_2.b("Updated ".concat(updatedAt), null, mutedColor, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    }
                    composer.p(false);
                    // Enabled only when canReview is true and UiState.submitting is false. For
                    // example, canReview true while submitting shows the button disabled.
                    boolean enabled = signalUi.canReview && !((UiState) second).submitting;
                    composer.S(-1633490746);
                    H4.c_2 onEvent = (H4.c_2) third;
                    boolean changed = composer.g(onEvent) | composer.g(signalUi);
                    Object remembered = composer.H();
                    // The C5.k_2 action is reused until onEvent or signalUi reports a change
                    // through composer.g, or composer.H() returns O.k_2.a.
                    if (changed || remembered == empty) {
                        remembered = new C5.k_2(1, onEvent, signalUi);
                        composer.c0(remembered);
                    }
                    H4.a_2 onClick = (H4.a_2) remembered;
                    composer.p(false);
                    L.a1_2.b(onClick, fillElement, enabled, null, null, null, null, null, LambdaCache.cachedLambda12, composer, 805306416, 504);
                }
                return unit;
            }
            case 2: {
                O.o_2 composer = (O.o_2) composerArg;
                // Same flags and composer.x() skip test as variant 0.
                if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    androidx.compose.ui.Alignment.Vertical centerAlignment = a0.c_2.s;
                    androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = x.l_2.a;
                    // Variant 2 draws first as an icon, then a weighted block with second as the
                    // title and third as muted body text. Between them sits a spacer built from
                    // c_2.b with 4.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(14), centerAlignment, composer, 54);
                    int rowHash = composer.P_3;
                    O.k0_2 rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, modifier);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = z0.h_2.e;
                    O.b_2.s(setPolicy, composer, rowPolicy);
                    kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
                    O.b_2.s(setLocals, composer, rowLocals);
                    kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
                    if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
                        n0.F_2.n(rowHash, composer, rowHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
                    O.b_2.s(setModifier, composer, rowModifier);
                    long accentColor = MarketScreens.accentColor;
                    androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 24);
                    // first must be an ImageVector here. The icon gets accentColor and a modifier
                    // made by c_2.g with 24.
                    L.d0_2.b((androidx.compose.ui.graphics.vector.ImageVector) first, null, iconModifier, accentColor, composer, 3504, 0);
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(x.l_2.c, a0.c_2.t, composer, 0);
                    int columnHash = composer.P_3;
                    O.k0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, layoutWeightElement);
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    O.b_2.s(setPolicy, composer, columnPolicy);
                    O.b_2.s(setLocals, composer, columnLocals);
                    if (composer.O_3 || !I4.k_2.a(composer.H(), columnHash)) {
                        n0.F_2.n(columnHash, composer, columnHash, setHash);
                    }
                    O.b_2.s(setModifier, composer, columnModifier);
                    androidx.compose.ui.text.font.FontWeight titleWeight = O0.t_2.o;
                    // second and third are cast to String in this branch, so any other type throws
                    // ClassCastException.
                    L.x1_2.b((String) second, null, 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    x.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 4));
                    long mutedColor = MarketScreens.mutedColor;
                    androidx.compose.ui.text.TextStyle bodyStyle = ((L.E1_2) composer.k(L.F1_2.a)).l;
                    L.x1_2.b((String) third, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530);
                    // The two composer.p(true) calls end the weighted block and then the outer
                    // one, matching the two composer.V() calls above.
                    composer.p(true);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                O.o_2 composer = (O.o_2) composerArg;
                // Same flags and composer.x() skip test as variant 0.
                if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    // spacing (10) is used three times: as the second padding value here, as the
                    // argument to D.e_2.a for every button shape, and as the gap passed to x.i_2
                    // in the buy/sell block.
                    float spacing = 10;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.i(fillElement, 16, spacing);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(x.l_2.c, a0.c_2.t, composer, 0);
                    int columnHash = composer.P_3;
                    O.k0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, paddedModifier);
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
                    kotlin.jvm.functions.Function2 setHash = z0.h_2.f;
                    if (composer.O_3 || !I4.k_2.a(composer.H(), columnHash)) {
                        n0.F_2.n(columnHash, composer, columnHash, setHash);
                    }
                    O.b_2.s(z0.h_2.c, composer, columnModifier);
                    androidx.compose.runtime.MutableState reviewing = (androidx.compose.runtime.MutableState) first;
                    L.C_2 colorScheme = MarketScreens.colorScheme;
                    boolean booleanValue = (Boolean) reviewing.getValue();
                    UiState terminalState = (UiState) second;
                    H4.c_2 onEvent = (H4.c_2) third;
                    // reviewing chooses the footer: true shows the review-order button, and false
                    // shows the buy/sell picker or its single-button fallback.
                    if (booleanValue) {
                        composer.S(1442498539);
                        NativeForm form = terminalState.tradeForm;
                        // Enabled only for a non-null tradeForm whose canSubmit is true while
                        // UiState.submitting is false. A null form just disables the button,
                        // because && stops before canSubmit is read.
                        boolean enabled = form != null && form.canSubmit && !terminalState.submitting;
                        androidx.compose.ui.Modifier reviewModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.d(fillElement,
                                48, 0.0F, 2), "trade-review-order");
                        androidx.compose.foundation.shape.RoundedCornerShape shape = D.e_2.a(spacing);
                        composer.S(-1633490746);
                        // ReviewCallback is keyed on form and onEvent, so a change in either
                        // builds a new one. The button content wraps ContentLambda(2,
                        // terminalState, form) through W.j_2.d.
                        boolean changed = composer.g(form) | composer.g(onEvent);
                        Object remembered = composer.H();
                        if (changed || remembered == empty) {
                            remembered = new ReviewCallback(form, onEvent);
                            composer.c0(remembered);
                        }
                        H4.a_2 onClick = (H4.a_2) remembered;
                        composer.p(false);
                        L.a1_2.b(onClick, reviewModifier, enabled, shape, null, null, null, null,
                                W.j_2.d(-1630370640, new ContentLambda(2, terminalState, form), composer), composer, 805306416, 496);
                        composer.p(false);
                    } else {
                        composer.S(1443277631);
                        // Looks for the first field whose id is "side". sideField and found stay
                        // null when tradeForm is null, its fields are null, or no id matches.
                        NativeForm form = terminalState.tradeForm;
                        NativeField sideField = null;
                        Object found = null;
                        if (form != null) {
                            Iterable fields = form.fields;
                            if (fields != null) {
                                for (Object candidate : fields) {
                                    if (I4.k_2.a(((NativeField) candidate).id, "side")) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                sideField = (NativeField) found;
                                found = sideField;
                            }
                        }
                        boolean submitting = terminalState.submitting;
                        // Breaking out of sidePicker falls through to the single-button fallback.
                        // The two-button path ends with break buttons, which skips that fallback.
                        buttons: {
                            // separate buy and sell buttons only when the side field offers both options
                            sidePicker: {
                                if (found != null) {
                                    List options = sideField.options;
                                    if (options != null && !options.isEmpty()) {
                                        // Scans options for a value equal to "buy", and running
                                        // out of options breaks to the fallback. For example,
                                        // options holding only "buy" pass this scan but fail the
                                        // sell scan below.
                                        Iterator iterator = options.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break sidePicker;
                                            }
                                        } while (!I4.k_2.a(((FormOption) iterator.next()).value, "buy"));
                                        if (!options.isEmpty()) {
                                            // The sell scan restarts from the first option, so
                                            // order does not matter: values "sell" then "buy" also
                                            // pass both scans.
                                            Iterator sellIterator = options.iterator();
                                            do {
                                                if (!sellIterator.hasNext()) {
                                                    break sidePicker;
                                                }
                                            } while (!I4.k_2.a(((FormOption) sellIterator.next()).value, "sell"));
                                            composer.S(1443483657);
                                            Modifier rowFill = androidx.compose.foundation.layout.c_2.a;
                                            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = x.l_2.a;
                                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = x.W_2.a(new x.i_2(spacing), a0.c_2.r, composer, 6);
                                            int rowHash = composer.P_3;
                                            O.k0_2 rowLocals = composer.m();
                                            androidx.compose.ui.Modifier rowModifier = a0.a_2.c(composer, rowFill);
                                            z0.i_2.h.getClass();
                                            kotlin.jvm.functions.Function0 rowFactory = z0.h_2.b;
                                            composer.V();
                                            if (composer.O_3) {
                                                composer.l(rowFactory);
                                            } else {
                                                composer.f0();
                                            }
                                            O.b_2.s(z0.h_2.e, composer, rowPolicy);
                                            O.b_2.s(z0.h_2.d, composer, rowLocals);
                                            kotlin.jvm.functions.Function2 setRowHash = z0.h_2.f;
                                            if (composer.O_3 || !I4.k_2.a(composer.H(), rowHash)) {
                                                n0.F_2.n(rowHash, composer, rowHash, setRowHash);
                                            }
                                            O.b_2.s(z0.h_2.c, composer, rowModifier);
                                            composer.S(482639897);
                                            // Button order comes from this fixed pair list, Buy
                                            // first and Sell second, whatever the option order.
                                            // side.i holds the value and side.j the label.
                                            for (t4.i_2 side : (List<t4.i_2>) u4.m_2.A0(new t4.i_2[]{new t4.i_2("buy",
                                                    "Buy"), new t4.i_2("sell", "Sell")})) {
                                                String sideValue = (String) side.i;
                                                String sideLabel = (String) side.j;
                                                boolean enabled = !submitting;
                                                androidx.compose.foundation.layout.PaddingValues defaultPadding = L.s_2.a;
                                                // "buy" gets MarketScreens.buyColor and the other
                                                // side gets sellColor. Both use buttonContentColor,
                                                // with h0.q_2.g passed for the last two color slots.
                                                long containerColor = I4.k_2.a(sideValue, "buy") ? MarketScreens.buyColor : MarketScreens.sellColor;
                                                long contentColor = MarketScreens.buttonContentColor;
                                                long transparent = h0.q_2.g;
                                                L.r_2 buttonColors = L.s_2.a((L.C_2) composer.k(L.E_2.a)).a(containerColor, contentColor, transparent, transparent);
                                                androidx.compose.foundation.shape.RoundedCornerShape shape = D.e_2.a(spacing);
                                                if (!(1.0F > 0.0)) {
                                                    y.a_2.a("invalid weight; must be greater than zero");
                                                }
                                                // Each button takes weight 1.0 with fill, and its
                                                // tag is "trade-open-" plus sideValue, so the tags
                                                // are "trade-open-buy" and "trade-open-sell".
                                                androidx.compose.ui.Modifier sideModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.d(new LayoutWeightElement(1.0F,
                                                        true), 48, 0.0F, 2), "trade-open-" + sideValue);
                                                composer.S(-1224400529);
                                                // Each button stores its own DismissAction. A change
                                                // reported for any of terminalState, onEvent, found,
                                                // sideValue or reviewing replaces it.
                                                boolean changed = composer.g(terminalState) | composer.g(onEvent) | composer.g(found) | composer.g(sideValue) | composer.g(reviewing);
                                                Object remembered = composer.H();
                                                if (changed || remembered == empty) {
                                                    remembered = new DismissAction(terminalState, onEvent, sideField, sideValue, reviewing);
                                                    composer.c0(remembered);
                                                }
                                                H4.a_2 onClick = (H4.a_2) remembered;
                                                composer.p(false);
                                                L.a1_2.b(onClick, sideModifier, enabled, shape, buttonColors, null, null, null,
                                                        W.j_2.d(-296748879, new ButtonContent(sideLabel, 2), composer), composer, 805306368,
                                                        480);
                                            }
                                            // In order, these end the loop's composer.S group, the
                                            // buy/sell block opened by composer.V(), and the
                                            // composer.S group opened for this path.
                                            composer.p(false);
                                            composer.p(true);
                                            composer.p(false);
                                            break buttons;
                                        }
                                    }
                                }
                            }
                            // Fallback single button, used when there is no side field, it has no
                            // options, or "buy" or "sell" is missing. It is enabled whenever
                            // UiState.submitting is false.
                            composer.S(1444352184);
                            boolean enabled = !submitting;
                            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a,
                                    48, 0.0F, 2);
                            androidx.compose.foundation.shape.RoundedCornerShape shape = D.e_2.a(spacing);
                            composer.S(5004770);
                            // SetFlagAction(reviewing, 2) is keyed only on reviewing. Its content
                            // comes from WalletScreenContent(terminalState, 7).
                            boolean changed = composer.g(reviewing);
                            Object remembered = composer.H();
                            if (changed || remembered == empty) {
                                remembered = new SetFlagAction(reviewing, 2);
                                composer.c0(remembered);
                            }
                            H4.a_2 onClick = (H4.a_2) remembered;
                            composer.p(false);
                            L.a1_2.b(onClick, buttonModifier, enabled, shape, null, null, null, null,
                                    W.j_2.d(-441912483, new WalletScreenContent(terminalState, 7), composer), composer, 805306416, 496);
                            composer.p(false);
                        }
                        // Ends the composer.S group opened for the non-review path; both the
                        // two-button path and the fallback reach this point.
                        composer.p(false);
                    }
                    // Ends the padded block opened at the top of the default branch, after
                    // whichever footer was drawn.
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
