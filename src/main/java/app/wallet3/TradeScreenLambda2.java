/*
 * Provides two composable bodies, each taking a composer and an int of changed flags. Kind 0 draws
 * a Telegram alerts card: a status line derived from telegram.connected and telegram.configured,
 * an optional detail line, and one of two buttons. Any other kind builds the main screen: a drawer
 * layout, a scaffold titled from the current page, and then an overlay. The overlay is the auth
 * provider row while authForm is set, else the review dialog when review is set.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;

public final class TradeScreenLambda2 implements H4.e_2 {
    // 0 renders the Telegram alerts card, any other value the main screen scaffold.
    public final int kind;
    /**
     * Supplies telegram for kind 0. For other kinds it supplies page, tool, authForm, auth, error,
     * review and submitting.
     */
    public final UiState state;
    /**
     * The main-screen branch casts this to H4.Function1 and to functions.ActionHandler, so the
     * object passed in must satisfy both casts.
     */
    public final H4.c_2 onSelect;

    public TradeScreenLambda2(UiState state, H4.c_2 onSelect, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                O.o_2 $composer = (O.o_2) obj;
                int $changed = ((Number) obj2).intValue();
                // Drawing is skipped only when the low two bits equal 2 and $composer.x() returns
                // true. For example, $changed = 0 always draws.
                if (($changed & 3) != 2 || !$composer.x()) {
                    O.Q0_2 typography = L.F1_2.a;
                    UiState terminalState = state;
                    L.x1_2.b("Telegram alerts", null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0, ((L.E1_2) $composer.k(typography)).h, $composer, 196614, 0, 65502);
                    TelegramUiState state2 = terminalState.telegram;
                    // connected wins with "Connected" even if configured is false. configured
                    // alone gives "Not connected", and neither gives "Connection is currently
                    // unavailable". Only the connected case uses accentColor; the others use
                    // mutedColor.
                    String str = state2.connected ? "Connected" : state2.configured ? "Not connected" : "Connection is currently unavailable";
                    long j = state2.connected ? MarketScreens.accentColor : MarketScreens.mutedColor;
                    L.x1_2.b(str, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131066);
                    $composer.S(-95302398);
                    String string = state2.detail;
                    // The detail line appears only when detail is non-null, in mutedColor with the
                    // k text style.
                    if (string != null) {
                        L.x1_2.b(string, null, MarketScreens.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((L.E1_2) $composer.k(typography)).k, $composer, 384, 0, 65530);
                    }
                    $composer.p(false);
                    $composer.S(-95298623);
                    $composer.p(false);
                    Object entry = O.k_2.a;
                    H4.c_2 onSelect = this.onSelect;
                    // When not connected, the button is built by L.a1_2.b with configured as its
                    // third argument, where the connected branch passes true. Its click is
                    // ActionLambda kind 3, and its content is WalletScreenContent kind 2.
                    if (!state2.connected) {
                        $composer.S(1341078513);
                        boolean enabled$iv = state2.configured;
                        Modifier modifier$iv = androidx.compose.foundation.layout.c_2.a;
                        $composer.S(5004770);
                        boolean job = $composer.g(onSelect);
                        Object provider = $composer.H();
                        if (job || provider == entry) {
                            provider = new ActionLambda(onSelect, 3);
                            $composer.c0(provider);
                        }
                        H4.a_2 onClick = (H4.a_2) provider;
                        $composer.p(false);
                        L.a1_2.b(onClick, modifier$iv, enabled$iv, null, null, null, null, null, W.j_2.d(789241802, new WalletScreenContent(terminalState, 2), $composer), $composer, 805306416, 504);
                        $composer.p(false);
                    } else {
                        // When connected, the button is built by L.a1_2.f instead. Its click is
                        // ActionLambda kind 2, and its content is WalletScreenContent kind 1.
                        $composer.S(1340831846);
                        Modifier modifier$iv2 = androidx.compose.foundation.layout.c_2.a;
                        $composer.S(5004770);
                        boolean invalid = $composer.g(onSelect);
                        Object merged = $composer.H();
                        if (invalid || merged == entry) {
                            merged = new ActionLambda(onSelect, 2);
                            $composer.c0(merged);
                        }
                        H4.a_2 onClick2 = (H4.a_2) merged;
                        $composer.p(false);
                        L.a1_2.f(onClick2, modifier$iv2, true, null, null, null, null, W.j_2.d(-2019391293, new WalletScreenContent(terminalState, 1), $composer), $composer, 805306416, 504);
                        $composer.p(false);
                    }
                } else {
                    $composer.N();
                }
                return t4.y_2.a;
            default:
                O.o_2 $composer2 = (O.o_2) obj;
                int $changed2 = ((Number) obj2).intValue();
                if (($changed2 & 3) != 2 || !$composer2.x()) {
                    androidx.compose.material3.DrawerState drawerState = L.G0_2.f($composer2);
                    Object job2 = $composer2.H();
                    Object empty = O.k_2.a;
                    // The coroutine scope is created by O.b_2.j and stored through c0 only when
                    // the slot holds O.k_2.a. Later passes reuse the stored object.
                    if (job2 == empty) {
                        job2 = O.b_2.j($composer2);
                        $composer2.c0(job2);
                    }
                    kotlinx.coroutines.CoroutineScope ui = (kotlinx.coroutines.CoroutineScope) job2;
                    // If drawerState.c() is true, gestures stay on for every page. Otherwise they
                    // are off only on NavTab.Markets.
                    boolean drawerGesturesEnabled = drawerState.isOpen() ? true : state.page != NavTab.Markets;
                    $composer2.S(-1746271574);
                    boolean status3 = $composer2.g(drawerState);
                    // The g, i and g checks on drawerState, ui and onSelect2 are joined with
                    // non-short-circuit |, so all three run on every pass. WalletCheckAction is
                    // rebuilt when any of them returns true.
                    boolean entry3 = status3 | $composer2.i(ui);
                    H4.c_2 onSelect2 = this.onSelect;
                    boolean invalid2 = entry3 | $composer2.g(onSelect2);
                    Object data3 = $composer2.H();
                    if (invalid2 || data3 == empty) {
                        data3 = new WalletCheckAction(drawerState, ui, onSelect2);
                        $composer2.c0(data3);
                    }
                    H4.a_2 onNavigate = (H4.a_2) data3;
                    $composer2.p(false);
                    k2.a_2.a(drawerGesturesEnabled, onNavigate, $composer2, 0);
                    UiState $this$screen$iv = state;
                    NavTab page = $this$screen$iv.page;
                    // Pages without their own bottom-bar entry are shown under "More".
                    NavTab screen;
                    switch (page.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            screen = page;
                            break;
                        default:
                            screen = NavTab.More;
                            break;
                    }
                    String title;
                    // Both switches go by ordinal, so reordering NavTab constants changes which
                    // pages fall under More and which titles apply. Ordinals 3 and 8 fall under
                    // More but keep their own title. Ordinal 4 keeps its page yet is titled
                    // "Assets".
                    switch (page.ordinal()) {
                        case 3:
                            title = "RWA markets";
                            break;
                        case 4:
                            title = "Assets";
                            break;
                        case 8:
                            title = "Tools";
                            break;
                        // Ordinal 9 also falls under More. Its title is the selected tool's title,
                        // or "Workspace" when state.tool is null.
                        case 9:
                            ToolKind tool = $this$screen$iv.tool;
                            title = tool != null ? tool.title : "Workspace";
                            break;
                        // Any ordinal not listed above shows page.label. Examples are ordinals 0,
                        // 1, 2 and 5, which also keep their own screen.
                        default:
                            title = page.label;
                            break;
                    }
                    // PageContentLambda kind 0 and ScaffoldContent are the two composable
                    // arguments to L.G0_2.c. ScaffoldContent gets the derived title and the mapped
                    // screen, not the raw page.
                    L.G0_2.c(W.j_2.d(-906836353, new PageContentLambda(ui, drawerState, $this$screen$iv, (H4.Function1) onSelect2, 0), $composer2), null, drawerState, false, 0L, W.j_2.d(1859958298, new ScaffoldContent(title, ui, drawerState, state, (functions.ActionHandler) this.onSelect, screen), $composer2), $composer2, 196614);
                    // authForm takes precedence: while it is set, the review dialog is not drawn
                    // even if review is non-null.
                    if ($this$screen$iv.authForm != null) {
                        $composer2.S(-1189966068);
                        AuthUi auth = $this$screen$iv.auth;
                        // auth must be non-null whenever authForm is set, because auth.busy is
                        // read directly.
                        MarketScreens.AuthProviderRow($this$screen$iv.authForm, auth.busy, this.onSelect, $this$screen$iv.error, $composer2, 0);
                        $composer2.p(false);
                    } else {
                        $composer2.S(1765867670);
                        Review review = $this$screen$iv.review;
                        // The dialog receives the submitting flag and onSelect2 and is drawn only
                        // for a non-null review.
                        if (review != null) {
                            MarketScreens.AlertDialog(review, $this$screen$iv.submitting, onSelect2, $composer2, 0);
                        }
                        $composer2.p(false);
                    }
                } else {
                    $composer2.N();
                }
                return t4.y_2.a;
        }
    }
}
