/*
 * Draws the account card: headings and a detail line that depend on the sign-in state in
 * UiState.auth, an image sized by $containerSize, an optional auth message, and then either the
 * selected wallet's native balance with a button or a login button. Each button's click handler is
 * a NavigationClickHandler over the same action handler, kept in the composer and rebuilt only
 * when needed. Layout nodes are opened three levels deep, and each is closed by a matching p(true)
 * call.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;

import xyz.sanvio.app.R;

public final class WalletBalanceContent implements H4.e_2 {
    public final float $containerSize;
    public final H4.c_2 $onAction;
    public final UiState $state;
    public final ArrayList $wallets;
    public final WalletUi $wallet;

    public WalletBalanceContent(UiState terminalState, WalletUi walletUi, H4.c_2 actionHandler, float f, ArrayList arrayList) {
        this.$state = terminalState;
        this.$wallet = walletUi;
        this.$onAction = actionHandler;
        this.$containerSize = f;
        this.$wallets = arrayList;
    }

    @Override
    public final java.lang.Object h(java.lang.Object obj, java.lang.Object obj2) {
        String str;
        O.o_2 composer = (O.o_2) obj;
        // The body runs unless the low two bits of the flags equal exactly 2 and composer.x() is
        // true; flags 2 with x() true goes to N(), while flags 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, 16);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
            x.i_2 spacedBy = new x.i_2(12);
            androidx.compose.ui.Alignment.Horizontal verticalAlignment = a0.c_2.t;
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = x.u_2.a(spacedBy, verticalAlignment, composer, 6);
            // Every layout node below repeats one fixed order: read P_3 and m(), build the
            // modifier, call V, then l(factory) when O_3 is true or f0 otherwise, then apply the
            // measure policy, the locals, the hash setter and finally the modifier.
            int compositeKeyHash = composer.P_3;
            O.k0_2 currentCompositionLocalMap = composer.m();
            androidx.compose.ui.Modifier materializeModifier = a0.a_2.c(composer, paddedModifier);
            kotlin.jvm.functions.Function0 factory = z0.h_2.b;
            composer.V();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            kotlin.jvm.functions.Function2 setterBlock = z0.h_2.e;
            O.b_2.s(setterBlock, composer, rowMeasurePolicy);
            kotlin.jvm.functions.Function2 setterBlock2 = z0.h_2.d;
            O.b_2.s(setterBlock2, composer, currentCompositionLocalMap);
            kotlin.jvm.functions.Function2 setterBlock3 = z0.h_2.f;
            // The hash setter runs only when O_3 is true or the value from H() differs from
            // compositeKeyHash; for example, H() holding 42 while the hash is 42 skips it.
            if (composer.O_3 || !I4.k_2.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                n0.F_2.n(compositeKeyHash, composer, compositeKeyHash, setterBlock3);
            }
            kotlin.jvm.functions.Function2 setterBlock4 = z0.h_2.c;
            O.b_2.s(setterBlock4, composer, materializeModifier);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // This second node, spaced by 10, is closed after the image; the third node, weighted
            // 1.0f and spaced by 7, holds the three text lines and is closed first.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = x.W_2.a(new x.i_2(10), a0.c_2.s, composer, 54);
            int compositeKeyHash2 = composer.P_3;
            O.k0_2 currentCompositionLocalMap2 = composer.m();
            androidx.compose.ui.Modifier materializeModifier2 = a0.a_2.c(composer, fillMaxWidth);
            composer.V();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            O.b_2.s(setterBlock, composer, columnMeasurePolicy);
            O.b_2.s(setterBlock2, composer, currentCompositionLocalMap2);
            if (composer.O_3 || !I4.k_2.a(composer.H(), Integer.valueOf(compositeKeyHash2))) {
                n0.F_2.n(compositeKeyHash2, composer, compositeKeyHash2, setterBlock3);
            }
            O.b_2.s(setterBlock4, composer, materializeModifier2);
            if (!(1.0f > 0.0d)) {
                y.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = x.u_2.a(new x.i_2(7), verticalAlignment, composer, 6);
            int compositeKeyHash3 = composer.P_3;
            O.k0_2 currentCompositionLocalMap3 = composer.m();
            androidx.compose.ui.Modifier materializeModifier3 = a0.a_2.c(composer, weightElement);
            composer.V();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            O.b_2.s(setterBlock, composer, rowMeasurePolicy2);
            O.b_2.s(setterBlock2, composer, currentCompositionLocalMap3);
            if (composer.O_3 || !I4.k_2.a(composer.H(), Integer.valueOf(compositeKeyHash3))) {
                n0.F_2.n(compositeKeyHash3, composer, compositeKeyHash3, setterBlock3);
            }
            O.b_2.s(setterBlock4, composer, materializeModifier3);
            // The heading shows a fixed account label when auth.signedIn is true and a fixed app
            // label otherwise.
            String title = this.$state.auth.signedIn ? "YOUR ACCOUNT" : "BRIGHTLANE APP";
            L.x1_2.b(title, null, MarketScreens.secondaryTextColor, D5.l_2.D(10), O0.t_2.o, null, D5.l_2.C(0.8d), null, 0L, 0, false, 0, 0, null, composer, 12782976, 0, 130898);
            AuthUi authUi = this.$state.auth;
            // Signed in with a name shows that name, signed in without one shows "Your account",
            // and signed out shows a fixed two-line tagline.
            L.x1_2.b(authUi.signedIn ? authUi.name != null ? authUi.name : "Your account" : "Your wallets,\none account.", null, 0L, D5.l_2.D(19), O0.t_2.o, null, 0L, null, D5.l_2.D(25), 2, false, 3, 0, null, composer, 199680, 3126, 119766);
            // A non-null auth.detail always wins; otherwise a signed-in user with 3 wallets on a
            // network labelled "Main" sees "3 wallets · Main", and a signed-out user sees a fixed
            // prompt.
            String str2 = authUi.detail;
            if (str2 == null) {
                boolean z = authUi.signedIn;
                if (z) {
                    str2 = this.$wallets.size() + " wallets · " + this.$state.network.label;
                } else {
                    str2 = "View balances and manage your wallets.";
                }
            }
            L.x1_2.b(str2, null, MarketScreens.textColor, D5.l_2.D(11), null, null, 0L, null, D5.l_2.D(17), 0, false, 0, 0, null, composer, 3456, 6, 130034);
            composer.p(true);
            // The image is sized by $containerSize through c_2.g and combined with a rounded shape
            // of 16.
            f6.d_2.E(k2.a_2.O(R.drawable.jet, composer), null, D5.l_2.m(androidx.compose.foundation.layout.c_2.g(companion, this.$containerSize), D.e_2.a(16)), null, x0.i_2.a, 0.0f, composer, 24624, 104);
            composer.p(true);
            // S with a fixed key and the later p(false) bracket the optional message, so the same
            // group calls run whether auth.message is null or not; only the text call is skipped
            // on null.
            composer.S(-1235344578);
            if (authUi.message != null) {
                L.x1_2.b(authUi.message, null, MarketScreens.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((L.E1_2) composer.k(L.F1_2.a)).l, composer, 384, 0, 65530);
            }
            composer.p(false);
            Object empty = O.k_2.a;
            H4.c_2 actionHandler = this.$onAction;
            // The two branches open groups with different keys, 359159404 and 359732842, and each
            // ends with its own p(false).
            if (authUi.signedIn) {
                composer.S(359159404);
                WalletUi walletUi = this.$wallet;
                // A null wallet falls back to the selection prompt; a wallet named Main gives
                // "Main · Native balance".
                if (walletUi == null || (str = walletUi.name.concat(" · Native balance")) == null) {
                    str = "Select a wallet to view its balance";
                }
                L.x1_2.b(str, null, MarketScreens.textColor, D5.l_2.D(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                String balance;
                // Either a missing wallet or a null balance shows an em dash instead of an empty
                // line.
                if (walletUi == null || (balance = walletUi.balance) == null) {
                    balance = "\u2014";
                }
                L.x1_2.b(balance, null, 0L, D5.l_2.D(26), O0.t_2.o, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 199680, 3120, 120790);
                composer.S(5004770);
                boolean changed = composer.g(actionHandler);
                Object rememberedValue = composer.H();
                // The handler with id 13 is rebuilt and stored with c0 only when g(actionHandler)
                // is true or H() returns the O.k_2.a marker; otherwise the stored instance is
                // reused, so its identity stays stable across passes.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new NavigationClickHandler(actionHandler, 13);
                    composer.c0(rememberedValue);
                }
                composer.p(false);
                L.a1_2.g((H4.a_2) rememberedValue, androidx.compose.foundation.layout.c_2.d(companion, 44, 0.0f, 2), false, null, null, null, LambdaCache.cachedLambda16, composer, 805306416, 508);
                composer.p(false);
            } else {
                composer.S(359732842);
                // The login button is enabled only when canLogin is true and busy is false;
                // canLogin true with busy true gives a disabled button.
                boolean z2 = authUi.canLogin && !authUi.busy;
                androidx.compose.ui.Modifier minSizeModifier = androidx.compose.foundation.layout.c_2.d(fillMaxWidth, 48, 0.0f, 2);
                androidx.compose.foundation.shape.RoundedCornerShape buttonShape = D.e_2.a(12);
                composer.S(5004770);
                boolean changed2 = composer.g(actionHandler);
                Object rememberedValue2 = composer.H();
                if (changed2 || rememberedValue2 == empty) {
                    // The same reuse rule as above applies here, with id 14 instead of 13.
                    rememberedValue2 = new NavigationClickHandler(actionHandler, 14);
                    composer.c0(rememberedValue2);
                }
                composer.p(false);
                // The button content comes from WalletScreenContent id 8, built from the same
                // UiState.
                L.a1_2.b((H4.a_2) rememberedValue2, minSizeModifier, z2, buttonShape, null, null, null, null, W.j_2.d(-509986329, new WalletScreenContent(this.$state, 8), composer), composer, 805306416, 496);
                composer.p(false);
            }
            // Closes the outermost node opened at the start, after both branches have finished
            // their own groups.
            composer.p(true);
        } else {
            composer.N();
        }
        return t4.y_2.a;
    }
}
