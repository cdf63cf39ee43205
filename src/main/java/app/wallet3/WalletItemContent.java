/*
 * Draws one entry of a lazy wallet list. f reads the wallet at the given index and emits an outer
 * column. That column holds a row with a network badge, a clickable name, address and status
 * block, balance text and a toggle button, and ends with a final element in the border color. When
 * the selected state holds this wallet's id, the column also shows the full address and three
 * action buttons between the row and that final element. Each callback is kept in a composer slot
 * and is rebuilt only when its keys differ or the slot holds O.k_2.a.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.shared.ClickAction;

import java.util.ArrayList;

public final class WalletItemContent extends I4.l_2 implements H4.g_2 {
    /**
     * Indexed by the second argument of f; an index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList wallets;
    /**
     * Wrapped in WalletAction with code 0 for the name click and codes 1, 2 and 3 for the three
     * action buttons.
     */
    public final H4.c_2 onSelect;
    /**
     * Holds the id of the expanded wallet as a String; f compares it with wallet.id and also
     * passes the state to the toggle's ClickAction.
     */
    public final androidx.compose.runtime.MutableState selected;
    /**
     * Its busy flag disables the second and third action buttons.
     */
    public final UiState account;

    public WalletItemContent(ArrayList wallets, H4.c_2 onSelect, androidx.compose.runtime.MutableState selected, UiState account) {
        super(4);
        this.wallets = wallets;
        this.onSelect = onSelect;
        this.selected = selected;
        this.account = account;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        O.o_2 g = (O.o_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Recompute the "dirty" bits for the scope and index parameters when the caller did not supply them.
        int dirty;
        // Bits 6 belong to the scope argument: when the caller left them clear, they become 4 or 2
        // depending on g.g(items).
        if ((changed & 6) == 0) {
            dirty = (g.g(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 48 do the same for index, becoming 32 or 16 depending on g.e(index).
        if ((changed & 48) == 0) {
            dirty |= g.e(index) ? 32 : 16;
        }
        // The second argument to g.K is false only when dirty & 147 equals 146. Dirty 146 (2 + 16
        // + 128) gives false, while dirty 148 (4 + 16 + 128) masks to 144 and gives true. When g.K
        // returns false, g.N runs and no content is emitted.
        if (!g.K(dirty & 1, (dirty & 147) != 146)) {
            g.N();
        } else {
            WalletUi wallet = (WalletUi) this.wallets.get(index);
            g.S(-84602920);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            androidx.compose.foundation.layout.Arrangement.Vertical top = x.l_2.c;
            androidx.compose.ui.Alignment.Horizontal start = a0.c_2.t;
            // Outer column with top arrangement and start alignment, modified by fillMaxWidth; it
            // and every nested node share factory and the four setters taken from z0.h_2.
            androidx.compose.ui.layout.MeasurePolicy columnMeasure = x.u_2.a(top, start, g, 0);
            // Each layout node below is emitted the same way: create or reuse the node, then apply
            // measure policy, composition locals, key hash and modifier.
            int keyHash = g.P_3;
            O.k0_2 locals = g.m();
            androidx.compose.ui.Modifier materialized = a0.a_2.c(g, fillMaxWidth);
            z0.i_2.h.getClass();
            kotlin.jvm.functions.Function0 factory = z0.h_2.b;
            g.V();
            if (g.O_3) {
                g.l(factory);
            } else {
                g.f0();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = z0.h_2.e;
            O.b_2.s(setMeasurePolicy, g, columnMeasure);
            kotlin.jvm.functions.Function2 setLocals = z0.h_2.d;
            O.b_2.s(setLocals, g, locals);
            kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
            // The key hash is written only for a new node or when the slot value differs from
            // keyHash, so an unchanged reused node skips the write.
            if (g.O_3 || !I4.k_2.a(g.H(), Integer.valueOf(keyHash))) {
                n0.F_2.n(keyHash, g, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = z0.h_2.c;
            O.b_2.s(setModifier, g, materialized);
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.b_2.j(fillMaxWidth, 0.0f, 12, 1);
            androidx.compose.ui.Alignment.Vertical centerVertically = a0.c_2.s;
            // Row centered vertically that lines up the badge, the weighted clickable column, the
            // balance and the toggle.
            androidx.compose.ui.layout.MeasurePolicy rowMeasure = x.W_2.a(new x.i_2(10), centerVertically, g, 54);
            int keyHash2 = g.P_3;
            O.k0_2 locals2 = g.m();
            androidx.compose.ui.Modifier materialized2 = a0.a_2.c(g, rowModifier);
            g.V();
            if (g.O_3) {
                g.l(factory);
            } else {
                g.f0();
            }
            O.b_2.s(setMeasurePolicy, g, rowMeasure);
            O.b_2.s(setLocals, g, locals2);
            if (g.O_3 || !I4.k_2.a(g.H(), Integer.valueOf(keyHash2))) {
                n0.F_2.n(keyHash2, g, keyHash2, setKeyHash);
            }
            O.b_2.s(setModifier, g, materialized2);
            MarketScreens.NetworkBadge(wallet.network, null, g, 0, 2);
            if (!(1.0f > 0.0f)) {
                y.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the clickable column take whatever width the badge,
            // balance and toggle leave in the row.
            LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
            String status = wallet.status;
            // enabled is the negation of Q4.p_2.c0(status, "archived"); the third action button
            // repeats the same test together with account.busy.
            boolean enabled = !Q4.p_2.c0(status, "archived");
            String walletName = wallet.name;
            // For a wallet named Main the click label is "Select Main".
            String label = "Select ".concat(walletName);
            g.S(-1633490746);
            H4.c_2 onSelect = this.onSelect;
            // The click callback is rebuilt only when onSelect or wallet changed or the slot holds
            // O.k_2.a. Otherwise the stored WalletAction is reused, so recomposition does not hand
            // the clickable a new lambda each time.
            boolean changedSelect = g.g(onSelect) | g.g(wallet);
            Object selectAction = g.H();
            Object empty = O.k_2.a;
            if (changedSelect || selectAction == empty) {
                selectAction = new WalletAction(onSelect, wallet, 0);
                g.c0(selectAction);
            }
            H4.a_2 onClick = (H4.a_2) selectAction;
            g.p(false);
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.a_2.e(weight, enabled, label, onClick, 4);
            androidx.compose.ui.layout.MeasurePolicy columnMeasure2 = x.u_2.a(top, start, g, 0);
            int keyHash3 = g.P_3;
            O.k0_2 locals3 = g.m();
            androidx.compose.ui.Modifier materialized3 = a0.a_2.c(g, clickable);
            g.V();
            if (g.O_3) {
                g.l(factory);
            } else {
                g.f0();
            }
            O.b_2.s(setMeasurePolicy, g, columnMeasure2);
            O.b_2.s(setLocals, g, locals3);
            if (g.O_3 || !I4.k_2.a(g.H(), Integer.valueOf(keyHash3))) {
                n0.F_2.n(keyHash3, g, keyHash3, setKeyHash);
            }
            O.b_2.s(setModifier, g, materialized3);
            androidx.compose.ui.layout.MeasurePolicy titleRowMeasure = x.W_2.a(new x.i_2(5), centerVertically, g, 54);
            int keyHash4 = g.P_3;
            O.k0_2 locals4 = g.m();
            androidx.compose.ui.Modifier materialized4 = a0.a_2.c(g, modifier);
            g.V();
            if (g.O_3) {
                g.l(factory);
            } else {
                g.f0();
            }
            O.b_2.s(setMeasurePolicy, g, titleRowMeasure);
            O.b_2.s(setLocals, g, locals4);
            if (g.O_3 || !I4.k_2.a(g.H(), Integer.valueOf(keyHash4))) {
                n0.F_2.n(keyHash4, g, keyHash4, setKeyHash);
            }
            O.b_2.s(setModifier, g, materialized4);
            L.x1_2.b(walletName, null, 0L, D5.l_2.D(13), O0.t_2.o, null, 0L, null, 0L, 2, false, 1, 0, null, g, 199680, 3120, 120790);
            g.S(1654462073);
            // Driven by the wallet's own selected flag, which is separate from the selected state
            // field that decides expansion further down.
            if (wallet.selected) {
                androidx.compose.ui.graphics.vector.ImageVector checkIcon = D5.d_2.s();
                long tint = MarketScreens.accentColor;
                L.d0_2.b(checkIcon, "Selected wallet", androidx.compose.foundation.layout.c_2.g(modifier, 14), tint, g, 3504, 0);
            }
            g.p(false);
            g.p(true);
            String address = wallet.address;
            String shortAddress = A.o_2.l(Q4.i_2.O0(address, 7), "…", Q4.i_2.P0(address, 5));
            long mutedColor = MarketScreens.mutedColor;
            long fontSize = D5.l_2.D(10);
            L.x1_2.b(shortAddress, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 3, 0.0f, 0.0f, 13), mutedColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, g, 3504, 0, 131056);
            g.S(777540145);
            // The status line is emitted only for a non-null status.
            if (status != null) {
                L.x1_2.b(status, null, mutedColor, D5.l_2.D(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, g, 3456, 0, 131058);
            }
            g.p(false);
            g.p(true);
            String balance = wallet.balance;
            // A missing balance is shown as an em dash rather than left blank.
            String balanceText = balance == null ? "—" : balance;
            androidx.compose.ui.text.font.FontWeight fontWeight = O0.t_2.n;
            long balanceSize = D5.l_2.D(12);
            L.x1_2.b(balanceText, androidx.compose.foundation.layout.c_2.k(116), 0L, balanceSize, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, g, 199728, 3120, 120788);
            g.S(-1633490746);
            boolean changedWallet = g.g(wallet);
            Object toggleAction = g.H();
            androidx.compose.runtime.State selected = this.selected;
            // Unlike the WalletAction callbacks, this one is keyed on wallet alone; ClickAction
            // code 7 receives the wallet and the selected state.
            if (changedWallet || toggleAction == empty) {
                toggleAction = new ClickAction(7, wallet, selected);
                g.c0(toggleAction);
            }
            H4.a_2 onToggle = (H4.a_2) toggleAction;
            g.p(false);
            L.a1_2.e(onToggle, androidx.compose.foundation.layout.c_2.g(modifier, 44), false, null, W.j_2.d(46145031, new ScreenLambda(4, wallet), g), g, 196656, 28);
            g.p(true);
            g.S(424599775);
            // The action row is shown only for the wallet whose id is currently held in the state.
            if (I4.k_2.a((String) selected.getValue(), wallet.id)) {
                // The expanded view starts with the full address, whereas the collapsed row shows
                // only the shortened form built above.
                L.x1_2.b(address, null, mutedColor, D5.l_2.D(11), null, null, 0L, null, 0L, 2, false, 3, 0, null, g, 3456, 3120, 120818);
                androidx.compose.ui.layout.MeasurePolicy actionsMeasure = x.W_2.a(new x.i_2(2), a0.c_2.r, g, 6);
                int keyHash5 = g.P_3;
                O.k0_2 locals5 = g.m();
                androidx.compose.ui.Modifier materialized5 = a0.a_2.c(g, fillMaxWidth);
                g.V();
                if (g.O_3) {
                    g.l(factory);
                } else {
                    g.f0();
                }
                O.b_2.s(setMeasurePolicy, g, actionsMeasure);
                O.b_2.s(setLocals, g, locals5);
                if (g.O_3 || !I4.k_2.a(g.H(), Integer.valueOf(keyHash5))) {
                    n0.F_2.n(keyHash5, g, keyHash5, setKeyHash);
                }
                O.b_2.s(setModifier, g, materialized5);
                g.S(-1633490746);
                // The three action callbacks follow the same caching rule as the click callback,
                // each with its own WalletAction code.
                boolean changedFirst = g.g(onSelect) | g.g(wallet);
                Object firstAction = g.H();
                if (changedFirst || firstAction == empty) {
                    firstAction = new WalletAction(onSelect, wallet, 1);
                    g.c0(firstAction);
                }
                H4.a_2 onFirst = (H4.a_2) firstAction;
                g.p(false);
                // Unlike the next two buttons, this one does not depend on account.busy.
                L.a1_2.g(onFirst, null, false, null, null, null, LambdaCache.cachedLambda17, g, 805306368, 510);
                g.S(-1633490746);
                boolean changedSecond = g.g(onSelect) | g.g(wallet);
                Object secondAction = g.H();
                if (changedSecond || secondAction == empty) {
                    secondAction = new WalletAction(onSelect, wallet, 2);
                    g.c0(secondAction);
                }
                H4.a_2 onSecond = (H4.a_2) secondAction;
                g.p(false);
                UiState account = this.account;
                // Disabled while account.busy is true.
                L.a1_2.g(onSecond, null, !account.busy, null, null, null, LambdaCache.cachedLambda19, g, 805306368, 506);
                g.S(-1633490746);
                boolean changedThird = g.g(onSelect) | g.g(wallet);
                Object thirdAction = g.H();
                if (changedThird || thirdAction == empty) {
                    thirdAction = new WalletAction(onSelect, wallet, 3);
                    g.c0(thirdAction);
                }
                H4.a_2 onThird = (H4.a_2) thirdAction;
                g.p(false);
                // Disabled while busy, or when the archived test that also turned off the row
                // click matches.
                L.a1_2.g(onThird, null, !account.busy && !Q4.p_2.c0(status, "archived"), null, null, null, LambdaCache.cachedLambda18, g, 805306368, 506);
                g.p(true);
            }
            g.p(false);
            // Emitted after every wallet's content, whether expanded or not, in
            // MarketScreens.borderColor.
            L.a1_2.d(null, 0.0f, MarketScreens.borderColor, g, 384, 3);
            g.p(true);
            g.p(false);
        }
        return t4.y_2.a;
    }
}
